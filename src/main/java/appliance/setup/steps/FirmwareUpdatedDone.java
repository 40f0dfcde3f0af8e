/*
 * Setup step for a finished firmware update, reached through INSTANCE. As a LogEvent it yields log
 * lines built from one fixed message, and its label is a new empty String.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class FirmwareUpdatedDone extends SetupStep implements LogEvent {
    public static final FirmwareUpdatedDone INSTANCE = new FirmwareUpdatedDone();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("The firmware was succesfully updated!", null, null, false, 30);
    }
}
