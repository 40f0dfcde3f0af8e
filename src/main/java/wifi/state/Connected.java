package wifi.state;

import event.AccountAlertState;
import common.util.DependencyScope;
import java.util.List;

/**
 * Stateless singleton; compare against INSTANCE, since equals is not overridden.
 */
public final class Connected extends ConnectionEvent implements AccountAlertState {
    public static final Connected INSTANCE = new Connected();

    @Override
    public final String getTag() {
        // The tag is always a new empty string.
        return new String();
    }

    @Override
    public final List getLogs() {
        // Produces the log entries recorded when this event is reduced.
        return DependencyScope.logsOf("Connected to wifi network", null, null, false, 30);
    }
}
