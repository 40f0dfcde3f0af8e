/*
 * Single-constant enum with an entries list built once from values().
 */
package app.map2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DialogType {
    DELETE_DIALOG;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
