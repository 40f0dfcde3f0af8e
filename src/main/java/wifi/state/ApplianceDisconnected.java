package wifi.state;

import event.AccountAlertState;
import common.util.DependencyScope;
import java.util.List;

/**
 * Stateless singleton for losing the appliance access point; compare against INSTANCE, equals is
 * not overridden.
 */
public final class ApplianceDisconnected extends ConnectionEvent implements AccountAlertState {
    public static final ApplianceDisconnected INSTANCE = new ApplianceDisconnected();

    @Override
    public final String getTag() {
        return new String();
    }

    @Override
    public final List getLogs() {
        // Produces the log entries recorded when this event is reduced.
        return DependencyScope.logsOf("Disconnected from appliance AP", null, null, false, 30);
    }
}
