package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

/**
 * Kinds of tracking record, either an event or a user property.
 */
public enum TrackingEventType {
    Event,
    UserProperty;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    TrackingEventType() {
    }
}
