/*
 * Setup step requesting the network list, used through INSTANCE. It logs one fixed message through
 * TextOutlines.logLinesOf, and its label is a new empty String.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class GetNetworkList extends SetupStep implements LogEvent {
    public static final GetNetworkList INSTANCE = new GetNetworkList();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("GetNetworkList requested", null, null, false, 30);
    }
}
