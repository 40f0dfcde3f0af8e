/*
 * Builds a table from TempSliderField ordinals to case numbers: TempCurrent gives 1, TempMax 2,
 * TempMin 3 and TempStep 4. Any other field keeps 0. Sizing the array by the enum's current
 * constant count keeps every ordinal in range.
 */
package app.temperature;

import app.coldstorage.TempSliderField;

public abstract class TemperatureKeySwitchMap {
    public static final int[] $SwitchMap$app$readings$TemperatureKey;

    static {
        int[] mapping = new int[TempSliderField.values().length];
        // constants missing at runtime are skipped
        try {
            mapping[TempSliderField.TempCurrent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TempSliderField.TempMax.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TempSliderField.TempMin.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TempSliderField.TempStep.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$readings$TemperatureKey = mapping;
    }
}
