/*
 * Maps the one VacationMode constant to case number 1, so a switch on it can pick its branch from
 * this array.
 */
package app.coldstorage;

/**
 * <p>main switch map for {@link VacationMode} enum class</p>
 * */
public abstract class VacationModeSwitchMap {
    public static final int[] $SwitchMap$app$coldstorage$VacationMode;

    static {
        int[] map = new int[VacationMode.values().length];
        // A missing constant at run time leaves the slot at 0 instead of failing class
        // initialization.
        try {
            map[VacationMode.VACATION_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coldstorage$VacationMode = map;
    }
}
