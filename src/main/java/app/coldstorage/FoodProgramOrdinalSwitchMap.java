/*
 * Maps every FoodProgram ordinal to a case number from 1 to 5 in declaration order, so each slot
 * equals ordinal plus one.
 */
package app.coldstorage;

/**
 * <p>main switch map for {@link FoodProgram} enum class</p>
 * */
public abstract class FoodProgramOrdinalSwitchMap {
    public static final int[] $SwitchMap$app$coldstorage$FoodProgram;

    static {
        int[] map = new int[FoodProgram.values().length];
        try {
            // Each slot is set in its own try so a missing constant leaves its slot at 0; for
            // example DEFROST, ordinal 2, gets 3.
            map[FoodProgram.RAW_FOOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FoodProgram.LEFT_OVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FoodProgram.DEFROST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FoodProgram.MARINATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[FoodProgram.DOUGH_PROVING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coldstorage$FoodProgram = map;
    }
}
