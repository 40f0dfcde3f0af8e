package app.connectivity2;

import app.ui10.TextHelpers;

/**
 * Kinds of tracking record, either an event or a user property.
 */
public enum TrackingEventType {
    Event,
    UserProperty;

    private static final wA.a_2 $ENTRIES = TextHelpers.enumEntries(values());

    TrackingEventType() {
    }
}
