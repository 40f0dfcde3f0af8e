/*
 * Maps each TemperatureUnit ordinal to a switch case: Celsius to 1, Fahrenheit to 2, any other
 * unit to 0. A constant absent at run time leaves its slot 0.
 */
package app.filter;

import account.model.TemperatureUnit;

public abstract class TemperatureUnitSwitchMap {
    public static final int[] $SwitchMap$app$temperature$TemperatureUnit;

    static {
        int[] ordinals = new int[TemperatureUnit.values().length];
        try {
            ordinals[TemperatureUnit.Celsius.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TemperatureUnit.Fahrenheit.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$temperature$TemperatureUnit = ordinals;
    }
}
