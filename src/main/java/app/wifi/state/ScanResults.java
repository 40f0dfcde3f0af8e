/*
 * Wraps the networks a finished scan found as a scan event, and as an account alert state whose
 * logs carry only a fixed label.
 */
package app.wifi.state;

import common.util.DependencyScope;
import event.AccountAlertState;
import java.util.List;
import wifi.state.ScanEvent;

/**
 * The networks a finished wifi scan found.
 */
public final class ScanResults extends ScanEvent implements AccountAlertState {
    public final List items;

    public ScanResults(List items) {
        this.items = items;
    }

    public final List getItems() {
        return items;
    }

    @Override
    public final String getTag() {
        return new String();
    }

    @Override
    public final List getLogs() {
        // The items list is not passed to logsOf.
        return DependencyScope.logsOf("Wifi scan results", null, null, false, 30);
    }
}
