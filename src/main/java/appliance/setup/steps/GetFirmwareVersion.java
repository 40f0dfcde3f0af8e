/*
 * Setup step requesting the firmware version that carries one flag. Two instances are equal
 * exactly when forUpgrade matches, and hashCode follows the same flag, so equal steps hash alike.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class GetFirmwareVersion extends SetupStep implements LogEvent {
    public final boolean forUpgrade;

    public GetFirmwareVersion(boolean forUpgrade) {
        this.forUpgrade = forUpgrade;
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
        if (!(obj instanceof GetFirmwareVersion)) {
            return false;
        }
        if (this.forUpgrade != ((GetFirmwareVersion) obj).forUpgrade) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values occur.
        return Boolean.hashCode(this.forUpgrade);
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("Firmware version requested", null, null, false, 30);
    }

    @Override
    public final String toString() {
        // The prefix, the flag and the closing parenthesis go through TextOutlines.appendAndFinish
        // to form the text.
        StringBuilder sb = new StringBuilder("GetFirmwareVersion(forUpgrade=");
        return TextOutlines.appendAndFinish(sb, this.forUpgrade, ")");
    }
}
