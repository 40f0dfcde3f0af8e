/*
 * Names two zones, indoor and outdoor, each holding the TextKey that Keys.keyOf builds from its
 * title key. The entries list is built once from values() when the class initializes, and
 * getEntries returns that same cached list on every call.
 */
package app.airpurifier.ui;

import app.api.Keys;
import app.api.TextKey;


import kotlin.enums.EnumEntries;

public enum Zone {
    INDOOR(Keys.keyOf("Indoor_Title")),
    OUTDOOR(Keys.keyOf("Outdoor_Title"));

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ZoneCompanion Companion = new ZoneCompanion();
    private final TextKey title;

    Zone(TextKey textKey) {
        this.title = textKey;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final TextKey getTitle() {
        return this.title;
    }

    /** The zone's title, read as its label. */
    public final TextKey getLabel() {
        return this.title;
    }
}
