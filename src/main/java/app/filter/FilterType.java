package app.filter;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum FilterType {
    Dust,
    Particle,
    Odor,
    Humidity,
    MultiLayer,
    PreFilter,
    NotSet;

    /**
     * Holds the constants in declaration order, with NotSet last.
     */
    private static final EnumEntries entries =
            TextHelpers.enumEntries(values());
}
