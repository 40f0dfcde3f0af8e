package app.appliance5;

import app.dishprogram.SelectionType;

public abstract class ApplianceBrinoLin {
    public static final int[] $SwitchMap$app$dishprogram$SelectionType;

    static {
        int[] selectionTypes = new int[SelectionType.values().length];
        try {
            selectionTypes[SelectionType.LoadType.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectionTypes[SelectionType.DishesType.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            selectionTypes[SelectionType.SoilLevel.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            selectionTypes[SelectionType.Optimization.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dishprogram$SelectionType = selectionTypes;
    }
}
