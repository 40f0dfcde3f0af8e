/*
 * Setup step recording that the password was set, used through INSTANCE. Its log lines come from
 * one fixed message, and getLabel returns a new empty String.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class SetPasswordDone extends SetupStep implements LogEvent {
    public static final SetPasswordDone INSTANCE = new SetPasswordDone();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("Set password done", null, null, false, 30);
    }
}
