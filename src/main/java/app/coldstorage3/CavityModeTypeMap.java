/*
 * Maps each CavityType ordinal to a switch case number: ChillCavity to 1, FreezerCavity to 2. Any
 * other ordinal stays 0.
 */
package app.coldstorage3;

import app.coldstorage.CavityType;

/**
 * Ordinal lookup table for switches over CavityType.
 */
public abstract class CavityModeTypeMap {
    public static final int[] $SwitchMap$app$coldstorage$CavityType;

    static {
        int[] mapping = new int[CavityType.values().length];
        try {
            // Each NoSuchFieldError is caught so the table still loads if a constant is absent at
            // run time.
            mapping[CavityType.ChillCavity.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CavityType.FreezerCavity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coldstorage$CavityType = mapping;
    }
}
