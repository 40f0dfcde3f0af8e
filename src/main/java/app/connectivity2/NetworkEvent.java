/*
 * Two network transitions: a new active network became available, or the current one was lost.
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum NetworkEvent {
    NewActiveNetworkAvailable,
    CurrentActiveNetworkLost;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    NetworkEvent() {
    }
}
