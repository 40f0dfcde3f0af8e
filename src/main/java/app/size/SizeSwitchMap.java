/*
 * Maps each Size2 constant's ordinal to a switch label starting at 1: SMALL is 1, LARGE is 2 and
 * NONE is 3. The array is sized from values(), so any ordinal not assigned stays 0.
 */
package app.size;

public abstract class SizeSwitchMap {
    public static final int[] $SwitchMap$app$size$Size2;

    static {
        int[] mapping = new int[Size2.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, which leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[Size2.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Size2.LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Size2.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$size$Size2 = mapping;
    }
}
