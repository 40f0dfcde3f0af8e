package wifi.state;

import event.AccountAlertState;
import common.util.DependencyScope;
import java.util.List;

/**
 * Singleton whose equals accepts any ConnectError instance, so separately created copies still
 * compare equal.
 */
public final class ConnectError extends ConnectionEvent implements AccountAlertState {
    public static final ConnectError INSTANCE = new ConnectError();

    @Override
    public final String getTag() {
        return new String();
    }

    @Override
    public final String toString() {
        return "ConnectError";
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return -1934439202;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any ConnectError matches because the class carries no state.
        return obj instanceof ConnectError;
    }

    @Override
    public final List getLogs() {
        // Produces the log entries recorded when this event is reduced.
        return DependencyScope.logsOf("Wifi connection error", null, null, false, 30);
    }
}
