/*
 * Lookup table from FilterType ordinal to a switch case number: Air maps to 1, Water to 2, and any
 * other constant to 0.
 */
package app.fridge.control2;

import app.coldstorage.FilterType;

public abstract class SensorTypeMap {
    public static final int[] $SwitchMap$app$coldstorage$FilterType;

    static {
        int[] is = new int[FilterType.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError; catching it leaves that slot
            // at 0 instead of failing class initialization.
            is[FilterType.Air.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.Water.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coldstorage$FilterType = is;
    }
}
