// Replaces Kawa 1.x's kawa.standard.Scheme: the Scheme language and its apply procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.Arrays;

public class Scheme extends Language {
  static final Scheme instance = new Scheme();

  /** (apply proc arg ... list): calls proc with the args followed by the items of the list. */
  public static final Procedure apply = Procedure.of(args -> {
    ArrayList<Object> all = new ArrayList<>(Arrays.asList(args).subList(1, args.length - 1));
    all.addAll(Arrays.asList(((LList) args[args.length - 1]).toArray()));
    return ((Procedure) args[0]).applyN(all.toArray());
  });

  /** (proc arg ...): calls proc with the args. */
  public static final Procedure applyToArgs =
      Procedure.of(args -> ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length)));

  public static Scheme getInstance() {
    return instance;
  }
}
