package wifi.state;

import event.AccountAlertState;
import common.util.DependencyScope;
import java.util.List;

/**
 * Stateless singleton signalling the user cancelled; compare against INSTANCE, since equals is not
 * overridden.
 */
public final class UserInterrupted extends ConnectionEvent implements AccountAlertState {
    public static final UserInterrupted INSTANCE = new UserInterrupted();

    @Override
    public final String getTag() {
        return new String();
    }

    @Override
    public final List getLogs() {
        // Produces the log entries recorded when this event is reduced.
        return DependencyScope.logsOf("Wifi connection interrupted by user", null, null, false, 30);
    }
}
