/*
 * A FeedAction that carries one TimeEventSource and compares by value. Two instances are equal
 * when they hold the same source, and the hash code and text output follow that one field.
 */
package app.routine2;

import app.automation.TimeEventSource;
import app.feed3.FeedAction;

public final class SetOrCreateModifiableEvents extends FeedAction {
    public final TimeEventSource eventType;

    public SetOrCreateModifiableEvents(TimeEventSource eventType) {
        this.eventType = eventType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetOrCreateModifiableEvents)) {
            return false;
        }
        SetOrCreateModifiableEvents o = (SetOrCreateModifiableEvents) other;
        // Reference comparison is enough for enum constants, and it also counts two null sources
        // as equal.
        return this.eventType == o.eventType;
    }

    @Override
    public final int hashCode() {
        TimeEventSource timeEventSource = this.eventType;
        // A null source hashes to 0, which keeps the hash code consistent with equals for null
        // instances.
        if (timeEventSource == null) {
            return 0;
        }
        return timeEventSource.hashCode();
    }

    @Override
    public final String toString() {
        // For a Geofence source this prints SetOrCreateModifiableEvents(eventType=Geofence).
        StringBuilder sb = new StringBuilder();
        sb.append("SetOrCreateModifiableEvents(eventType=");
        sb.append(this.eventType);
        sb.append(')');
        return sb.toString();
    }
}
