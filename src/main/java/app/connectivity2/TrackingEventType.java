/*
 * Two kinds of tracked data, Event or UserProperty, with entries in declaration order.
 */
package app.connectivity2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TrackingEventType {
    Event,
    UserProperty;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    TrackingEventType() {
    }
}
