/*
 * Fills an int table indexed by FoodProgram ordinal, once at class load: LEFT_OVER gets 1 and
 * every other program stays 0.
 */
package app.appliance.task;

import app.coldstorage.FoodProgram;

// Maps FoodProgram ordinals to switch case labels
public abstract class TaskTypeSwitchMap {
    public static final int[] $SwitchMap$app$coldstorage$FoodProgram;

    static {
        int[] map = new int[FoodProgram.values().length];
        try {
            map[FoodProgram.LEFT_OVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coldstorage$FoodProgram = map;
    }
}
