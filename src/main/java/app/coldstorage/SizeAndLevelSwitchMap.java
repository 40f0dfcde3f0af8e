package app.coldstorage;

public abstract class SizeAndLevelSwitchMap {
  /**
   * Maps ordinals of two enums to case numbers 1 to 3; 0 means no match.
   */
  public static final int[] $SwitchMap$app$coldstorage$ChillLevel;
  public static final int[] $SwitchMap$app$coldstorage$ItemSize;

  public SizeAndLevelSwitchMap() {
  }

  static {
    // The level map is filled completely before the size map starts.
    int[] levelOrdinals = new int[ChillLevel.values().length];
    try {
      // A missing constant is skipped, leaving 0 in its slot.
      levelOrdinals[ChillLevel.LightlyChilled.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      levelOrdinals[ChillLevel.Chilled.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      levelOrdinals[ChillLevel.Cold.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$coldstorage$ChillLevel = levelOrdinals;
    int[] sizeOrdinals = new int[ItemSize.values().length];
    try {
      sizeOrdinals[ItemSize.Small.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      sizeOrdinals[ItemSize.Medium.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      sizeOrdinals[ItemSize.Big.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$coldstorage$ItemSize = sizeOrdinals;
  }
}
