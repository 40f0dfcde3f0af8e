/*
 * Builds four lookup tables from enum ordinal to a small case number, for DockType, ApplianceType,
 * MopStage and DockAction. Listed constants get 1, 2 or 3 in the order written, and every other
 * ordinal stays 0. Each assignment sits in its own try, so a constant missing at run time leaves
 * its slot at 0 instead of failing class initialization.
 */
package app.enummap2;

import app.appliance.model.ApplianceType;
import app.robot.DockAction;
import app.robot.DockType;
import app.robot.MopStage;

public abstract class DeviceBrinoLin {
    public static final int[] $SwitchMap$app$robot$DockType;
    public static final int[] $SwitchMap$app$product$ApplianceType;
    public static final int[] $SwitchMap$app$robot$MopStage;
    public static final int[] $SwitchMap$app$robot$DockAction;

    static {
        // Sizing each array by values().length makes every ordinal of the enum a valid index.
        int[] iArr = new int[DockType.values().length];
        try {
            iArr[DockType.Charger.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DockType.Station.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$robot$DockType = iArr;
        int[] iArr2 = new int[ApplianceType.values().length];
        try {
            // The case numbers here are ordered Cybele then Gordias, the reverse of
            // WellbeingBrinoLin, so the two tables must not be swapped.
            iArr2[ApplianceType.WellbeingCybele.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ApplianceType.WellbeingGordias.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$product$ApplianceType = iArr2;
        int[] iArr3 = new int[MopStage.values().length];
        try {
            iArr3[MopStage.Washing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[MopStage.Drying.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$robot$MopStage = iArr3;
        // Example: DockAction.DryMop looks up 3, and any DockAction not listed here looks up 0.
        int[] iArr4 = new int[DockAction.values().length];
        try {
            iArr4[DockAction.EmptyDustbin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[DockAction.WashMop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr4[DockAction.DryMop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$robot$DockAction = iArr4;
    }
}
