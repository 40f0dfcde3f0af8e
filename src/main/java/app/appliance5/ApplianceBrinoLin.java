/*
 * Builds, once when the class loads, a table that maps each ApplianceOption ordinal to a small
 * case number, so a switch over those options can pick its branch by number.
 */
package app.appliance5;

import app.selection.ApplianceOption;

public abstract class ApplianceBrinoLin {
    public static final int[] $SwitchMap$app$dishprogram$SelectionType;

    static {
        // The table is sized by the enum's current constant count. Unlisted options keep 0, and so
        // does a listed constant missing at run time, because its NoSuchFieldError is caught.
        int[] selectionTypes = new int[ApplianceOption.values().length];
        try {
            selectionTypes[ApplianceOption.LoadType.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectionTypes[ApplianceOption.DishesType.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            selectionTypes[ApplianceOption.SoilLevel.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            selectionTypes[ApplianceOption.Optimization.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dishprogram$SelectionType = selectionTypes;
    }
}
