package app.elneto;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Each mode carries its wire value, read through getValue.
 */
public enum IndicatorMode {
    Off("OFF"),
    Green("GREEN");

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    private final String removeValue;

    IndicatorMode(String str) {
        this.removeValue = str;
    }

    public final String getValue() {
        return this.removeValue;
    }
}
