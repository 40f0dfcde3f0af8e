package wifi.state;

import event.AccountAlertState;
import common.util.DependencyScope;
import java.util.List;

/**
 * Stateless singleton; compare against INSTANCE, since equals is not overridden.
 */
public final class ScanThrottled extends ScanEvent implements AccountAlertState {
    public static final ScanThrottled INSTANCE = new ScanThrottled();

    @Override
    public final String getTag() {
        return new String();
    }

    @Override
    public final List getLogs() {
        // Produces the log entries recorded when this event is reduced.
        return DependencyScope.logsOf("Wifi scan throttled", null, null, false, 30);
    }
}
