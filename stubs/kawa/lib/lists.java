// Replaces Kawa 1.x's kawa.lib.lists: Scheme's list procedures.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  /**
   * A non-pair argument throws a ClassCastException in this stub, where Kawa throws WrongType
   * naming the procedure and argument.
   */
  public static final Procedure car = Procedure.of(args -> ((Pair) args[0]).car);
  public static final Procedure cdr = Procedure.of(args -> ((Pair) args[0]).cdr);
  public static final Procedure cadr = Procedure.of(args -> nth(args[0], 1));
  public static final Procedure caddr = Procedure.of(args -> nth(args[0], 2));
  public static final Procedure cadddr = Procedure.of(args -> nth(args[0], 3));

  static Object nth(Object list, int index) {
    for (; index > 0; index--) {
      list = ((Pair) list).cdr;
    }
    return ((Pair) list).car;
  }

  public static Pair cons(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  /** A new list with the items of list in the other order. */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest instanceof Pair; rest = ((Pair) rest).cdr) {
      reversed = new Pair(((Pair) rest).car, reversed);
    }
    return reversed;
  }
}
