/*
 * Sync triggers, each carrying a lower-case readable label. getText returns that label; for
 * example, OnDemandScheduled gives "on demand scheduled".
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum SyncTrigger {
    OnDemand("on demand"),
    OnConnectionChange("on connection change"),
    OnDemandScheduled("on demand scheduled"),
    OnConnectionChangeScheduled("on connection change scheduled");

    private final String text;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    SyncTrigger(String str) {
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }
}
