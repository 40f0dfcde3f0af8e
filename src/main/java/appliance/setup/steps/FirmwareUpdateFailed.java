/*
 * Setup step for a failed firmware update, used through the shared INSTANCE. It logs one fixed
 * message through TextOutlines.logLinesOf and gives a new empty String as its label.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class FirmwareUpdateFailed extends SetupStep implements LogEvent {
    public static final FirmwareUpdateFailed INSTANCE = new FirmwareUpdateFailed();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("The firmware update failed!", null, null, false, 30);
    }
}
