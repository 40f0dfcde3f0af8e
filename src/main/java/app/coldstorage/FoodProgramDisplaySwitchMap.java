/*
 * Maps each FoodProgram ordinal to a case number, in the same order as the cases of FoodProgram's
 * switches, leaving RAW_FOOD at 0 so it takes the default branch.
 */
package app.coldstorage;

/**
 * <p>main switch map for {@link FoodProgram} enum class</p>
 * */
public abstract class FoodProgramDisplaySwitchMap {
    public static final int[] $SwitchMap$app$coldstorage$FoodProgram;

    static {
        int[] map = new int[FoodProgram.values().length];
        // Each slot is set in its own try so a constant that is missing at run time leaves its
        // slot at 0 and doesn't stop class initialization.
        try {
            map[FoodProgram.MARINATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FoodProgram.DEFROST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FoodProgram.LEFT_OVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FoodProgram.DOUGH_PROVING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coldstorage$FoodProgram = map;
    }
}
