/*
 * Setup step marking setup as sent, shared as INSTANCE. It logs one fixed message and gives a new
 * empty String as its label.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class SendSetupDone extends SetupStep implements LogEvent {
    public static final SendSetupDone INSTANCE = new SendSetupDone();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("Send setup done", null, null, false, 30);
    }
}
