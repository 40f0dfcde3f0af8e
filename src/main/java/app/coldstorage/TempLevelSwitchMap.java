package app.coldstorage;

/**
 * <p>main switch map for {@link TempLevel} enum class</p>
 * */
public abstract class TempLevelSwitchMap {
    /**
     * Values run 1 to 3 in declaration order, with 0 for any level not listed.
     */
    public static final int[] $SwitchMap$app$coldstorage$TempLevel;

    static {
        int[] map = new int[TempLevel.values().length];
        try {
            map[TempLevel.LightlyChilled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TempLevel.Chilled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TempLevel.Cold.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coldstorage$TempLevel = map;
    }

    /** The same values, under the name Kotlin callers read them by. */
    public static final int[] map = $SwitchMap$app$coldstorage$TempLevel;
}
