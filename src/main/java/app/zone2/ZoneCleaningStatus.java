/*
 * Zone cleaning availability states in declaration order, from NotSupported through
 * AbleToDoZoneCleaning. The entries list is built from values().
 */
package app.zone2;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum ZoneCleaningStatus {
    NotSupported,
    NoMaps,
    NewMap,
    NoCleanZones,
    AbleToDoZoneCleaning;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
