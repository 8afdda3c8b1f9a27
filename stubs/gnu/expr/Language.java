// Replaces Kawa 1.x's gnu.expr.Language: the language that evaluation uses by default.
package gnu.expr;

public abstract class Language {
  static Language defaults;

  public static void setDefaults(Language language) {
    defaults = language;
  }
}
