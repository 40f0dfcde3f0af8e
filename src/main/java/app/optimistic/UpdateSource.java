/*
 * Where an update came from: API data, a WebSocket message or UI actions.
 */
package app.optimistic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UpdateSource {
    DataFromApi,
    DataFromWebSocketMessage,
    UIActions;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
