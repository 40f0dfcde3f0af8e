/*
 * Maps the ordinal of each AppConfig constant to a case number from 1 to 4, so that a switch over
 * AppConfig can be done as an int array lookup.
 */
package app.filter3;

import filter.AppConfig;

public abstract class FilterTypeSwitchMap {
    public static final int[] $SwitchMap$filters$FilterType;

    static {
        // The array is sized by values(), so every ordinal is a valid index; any slot left unset
        // stays 0.
        int[] mapping = new int[AppConfig.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught here so the
        // remaining constants still get mapped.
        try {
            mapping[AppConfig.GREASE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[AppConfig.ODOUR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            mapping[AppConfig.COMBO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            mapping[AppConfig.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$filters$FilterType = mapping;
    }
}
