/*
 * Builds once at class load a table indexed by FilterMedium ordinal, where Air gives 1 and Water
 * gives 2.
 */
package app.filter.ui;

import app.coldstorage.FilterMedium;

/**
 * Same ordinal-to-case map as FilterBrinoLin for FilterMedium; absent constants keep slot 0.
 */
public abstract class FilterTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing by values().length keeps every ordinal in range, so any other constant reads 0.
        int[] iArr = new int[FilterMedium.values().length];
        try {
            iArr[FilterMedium.Air.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FilterMedium.Water.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
