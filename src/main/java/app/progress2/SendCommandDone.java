/*
 * Event reporting whether a sent command succeeded; equality, hash and text depend only on the
 * success flag.
 */
package app.progress2;

import app.events.Event;

public final class SendCommandDone extends Event {
    public final boolean success;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendCommandDone)) {
            return false;
        }
        if (this.success == ((SendCommandDone) other).success) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two outcomes hash
        // differently.
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return "SendCommandDone(success=" + this.success + ")";
    }

    public SendCommandDone(boolean success2) {
        this.success = success2;
    }
}
