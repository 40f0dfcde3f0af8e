package wifi.state;

import event.AccountAlertState;
import common.util.DependencyScope;
import java.util.List;

/**
 * Stateless singleton; compare against INSTANCE, since equals is not overridden.
 */
public final class StartScan extends ScanEvent implements AccountAlertState {
    public static final StartScan INSTANCE = new StartScan();

    @Override
    public final String getTag() {
        return new String();
    }

    @Override
    public final List getLogs() {
        // Produces the log entries recorded when this event is reduced.
        return DependencyScope.logsOf("Start wifi scan", null, null, false, 30);
    }
}
