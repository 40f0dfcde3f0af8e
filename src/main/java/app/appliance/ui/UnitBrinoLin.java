/*
 * Builds, once at class load, arrays indexed by enum ordinal that give each listed VolumeUnit and
 * CavitySize constant a case number from 1 to 3. Constants that are not listed keep 0.
 */
package app.appliance.ui;

import app.coldstorage.CavitySize;
import account.model.VolumeUnit;

// Ordinal lookup tables for switches over VolumeUnit and CavitySize
public abstract class UnitBrinoLin {
    public static final int[] $SwitchMap$app$units$VolumeUnit;
    public static final int[] $SwitchMap$app$coldstorage$CavitySize;

    static {
        int[] volumeUnits = new int[VolumeUnit.values().length];
        try {
            volumeUnits[VolumeUnit.MilliLiter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            volumeUnits[VolumeUnit.CentiLiter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            volumeUnits[VolumeUnit.FluidOunce.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$units$VolumeUnit = volumeUnits;
        int[] cavitySizes = new int[CavitySize.values().length];
        try {
            // Case numbers follow listing order, not size: Small is 1, Big is 2, Medium is 3.
            cavitySizes[CavitySize.Small.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cavitySizes[CavitySize.Big.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cavitySizes[CavitySize.Medium.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coldstorage$CavitySize = cavitySizes;
    }
}
