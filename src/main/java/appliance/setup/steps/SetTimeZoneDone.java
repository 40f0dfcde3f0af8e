/*
 * Setup step recording that the time zone was set, used through INSTANCE. It logs one fixed
 * message, and each getLabel call returns a new empty String.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class SetTimeZoneDone extends SetupStep implements LogEvent {
    public static final SetTimeZoneDone INSTANCE = new SetTimeZoneDone();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("Set time zone done", null, null, false, 30);
    }
}
