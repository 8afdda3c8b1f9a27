// Replaces Kawa 1.x's gnu.expr.ModuleMethod: a procedure of a module, known by its selector. A call
// is first checked by the module's matchN and refused on a nonzero code; then applyN runs it.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
  /** A refusal code whose high half is this names the argument of the wrong type in its low half. */
  static final int NO_MATCH_BAD_TYPE = 0xfff40000;

  public final ModuleBody module;
  public final int selector;
  final Object name;
  final HashMap<String, Object> properties = new HashMap<>();

  /** numArgs packs the most arguments in its high bits and the fewest in its low 12 bits. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  public String getName() {
    return name == null ? null : name.toString();
  }

  static RuntimeException refused(ModuleMethod proc, int code, Object... args) {
    int position = code & 0xffff;
    if ((code & 0xffff0000) == NO_MATCH_BAD_TYPE && position <= args.length) {
      return new WrongType(null, proc.getName(), position, args[position - 1]);
    }
    return new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + proc.getName());
  }

  @Override
  public Object apply0() throws Throwable {
    int code = module.match0(this, CallContext.getInstance());
    if (code != 0) throw refused(this, code);
    return module.apply0(this);
  }

  @Override
  public Object apply1(Object arg1) throws Throwable {
    int code = module.match1(this, arg1, CallContext.getInstance());
    if (code != 0) throw refused(this, code, arg1);
    return module.apply1(this, arg1);
  }

  @Override
  public Object apply2(Object arg1, Object arg2) throws Throwable {
    int code = module.match2(this, arg1, arg2, CallContext.getInstance());
    if (code != 0) throw refused(this, code, arg1, arg2);
    return module.apply2(this, arg1, arg2);
  }

  @Override
  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    int code = module.match4(this, arg1, arg2, arg3, arg4, CallContext.getInstance());
    if (code != 0) throw refused(this, code, arg1, arg2, arg3, arg4);
    return module.apply4(this, arg1, arg2, arg3, arg4);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    switch (args.length) {
      case 0: return apply0();
      case 1: return apply1(args[0]);
      case 2: return apply2(args[0], args[1]);
      case 4: return apply4(args[0], args[1], args[2], args[3]);
      default: throw refused(this, ModuleBody.NO_MATCH, args);
    }
  }
}
