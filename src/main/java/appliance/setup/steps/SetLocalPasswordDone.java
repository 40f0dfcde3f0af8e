/*
 * Setup step recording that the local password was set, reached through INSTANCE. It logs one
 * fixed message, and each getLabel call returns a new empty String.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class SetLocalPasswordDone extends SetupStep implements LogEvent {
    public static final SetLocalPasswordDone INSTANCE = new SetLocalPasswordDone();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("SetLocalPassword done", null, null, false, 30);
    }
}
