/*
 * Setup step recording that the wifi was set, reached through INSTANCE. It turns one fixed message
 * into log lines, and its label is a new empty String.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class SetWifiDone extends SetupStep implements LogEvent {
    public static final SetWifiDone INSTANCE = new SetWifiDone();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("Setting the wifi to the appliance is done", null, null, false, 30);
    }
}
