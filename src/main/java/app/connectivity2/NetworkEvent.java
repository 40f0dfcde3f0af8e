package app.connectivity2;

import app.ui10.TextHelpers;

/**
 * Changes to the active network.
 */
public enum NetworkEvent {
    NewActiveNetworkAvailable,
    CurrentActiveNetworkLost;

    private static final wA.a_2 $ENTRIES = TextHelpers.enumEntries(values());

    NetworkEvent() {
    }
}
