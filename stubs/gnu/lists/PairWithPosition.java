// Replaces Kawa 1.x's gnu.lists.PairWithPosition: a list cell read from a known place in the source.
package gnu.lists;

public class PairWithPosition extends Pair {
  PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  /** The place only serves error messages, which this runtime words without it. */
  public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
    return new PairWithPosition(car, cdr);
  }
}
