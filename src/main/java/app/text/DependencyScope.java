package app.text;

import java.util.List;

/**
 * The provisioning log entries of the setup states, under the name those states call them by; the
 * entries are built by {@link common.util.DependencyScope#logsOf}.
 */
public final class DependencyScope {
    private DependencyScope() {
    }

    /**
     * The one log entry of [message]; [mask] flags the arguments left at their default, as
     * common.util.DependencyScope.logsOf reads it.
     */
    public static List messageList$default(String message, String description, Object highlight, boolean showOnScreen, int mask) {
        return common.util.DependencyScope.logsOf(message, description, highlight, showOnScreen, mask);
    }
}
