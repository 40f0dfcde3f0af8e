/*
 * Builds a table indexed by FilterMedium ordinal that gives Air case 1 and Water case 2. A slot
 * whose constant is missing at runtime keeps 0.
 */
package app.coldstorage;

public abstract class FilterMediumSwitchMap {
  public static final int[] $SwitchMap$app$coldstorage$FilterMedium;

  public FilterMediumSwitchMap() {
  }

  static {
    int[] ordinals = new int[FilterMedium.values().length];
    try {
      ordinals[FilterMedium.Air.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[FilterMedium.Water.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$coldstorage$FilterMedium = ordinals;
  }
}
