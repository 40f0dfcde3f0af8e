package wifi.state;

import event.AccountAlertState;
import common.util.DependencyScope;
import java.util.List;

/**
 * Stateless singleton; compare against INSTANCE, since equals is not overridden.
 */
public final class RetryConnection extends ConnectionEvent implements AccountAlertState {
    public static final RetryConnection INSTANCE = new RetryConnection();

    @Override
    public final String getTag() {
        return new String();
    }

    @Override
    public final List getLogs() {
        // Produces the log entries recorded when this event is reduced.
        return DependencyScope.logsOf("Retry wifi connection", null, null, false, 30);
    }
}
