/*
 * Setup step recording that the local password was set after connecting, shared as INSTANCE. It
 * turns one fixed message into log lines through TextOutlines.logLinesOf, and its label is empty.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class SetLocalPasswordAfterConnectionDone extends SetupStep implements LogEvent {
    public static final SetLocalPasswordAfterConnectionDone INSTANCE = new SetLocalPasswordAfterConnectionDone();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("Set local password after connection, done!", null, null, false, 30);
    }
}
