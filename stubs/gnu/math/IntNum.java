// Replaces Kawa 1.x's gnu.math.IntNum: a Scheme integer.
package gnu.math;

public class IntNum extends Number {
  final int value;

  IntNum(int value) {
    this.value = value;
  }

  /**
   * A new object each time; Kawa caches small values.
   */
  public static IntNum make(int value) {
    return new IntNum(value);
  }

  @Override
  public int intValue() {
    return value;
  }

  @Override
  public long longValue() {
    return value;
  }

  @Override
  public float floatValue() {
    return value;
  }

  @Override
  public double doubleValue() {
    return value;
  }

  @Override
  public String toString() {
    return Integer.toString(value);
  }
}
