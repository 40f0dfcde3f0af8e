/*
 * Defines three fan control modes and builds their entries once, from values(), when the class
 * loads.
 */
package app.settings2;

import kotlin.enums.EnumEntries;

import app.ui10.TextHelpers;

public enum FanControlMode {
    GalriRix,
    PMLeadingMode,
    None;


    private final static EnumEntries entries = TextHelpers.entriesOf(values());
}
