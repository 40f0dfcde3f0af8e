/*
 * Builds a table indexed by AuthState ordinal that gives NOT_AUTHENTIC case 1 and NOT_WORKING case
 * 2, while every other state keeps 0.
 */
package app.coldstorage;

public abstract class AuthenticStateSwitchMap {
  public static final int[] $SwitchMap$app$coldstorage$AuthState;

  public AuthenticStateSwitchMap() {
  }

  static {
    int[] ordinals = new int[AuthState.values().length];
    try {
      ordinals[AuthState.NOT_AUTHENTIC.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[AuthState.NOT_WORKING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$coldstorage$AuthState = ordinals;
  }
}
