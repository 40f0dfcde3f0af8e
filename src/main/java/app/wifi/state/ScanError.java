package app.wifi.state;

import common.util.DependencyScope;
import event.AccountAlertState;
import java.util.List;
import wifi.state.ScanEvent;

/**
 * A wifi scan that failed, with the failure's message (null when none was given).
 */
public final class ScanError extends ScanEvent implements AccountAlertState {
    public final String message;

    public ScanError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public final String getTag() {
        return new String();
    }

    @Override
    public final List getLogs() {
        return DependencyScope.logsOf("Wifi scan error", null, null, false, 30);
    }
}
