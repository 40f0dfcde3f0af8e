/*
 * Setup step carrying a firmware list. Equality and hashing depend only on that list, while the
 * log message and the toString suffix stay the same whatever the list holds.
 */
package appliance.setup.steps;

import app.animation2.HashUtils;
import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class UpdateFirmware extends SetupStep implements LogEvent {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final List firmware;

    public UpdateFirmware(List list) {
        this.firmware = list;
    }

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFirmware)) {
            return false;
        }
        if (!this.firmware.equals(((UpdateFirmware) obj).firmware)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The arithmetic wraps on overflow. An empty list hashes to 1, giving 1 * 31 - 1823405148
        // = -1823405117.
        return this.firmware.hashCode() * 31 - 1823405148;
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("Updating firmware", null, null, false, 30);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateFirmware(firmware=");
        return HashUtils.appendAndFinish(sb, this.firmware, ", vmString=VM185_A_1.29.00)");
    }
}
