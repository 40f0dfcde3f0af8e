package wifi.state;

import event.AccountAlertState;
import app.result2.LogEvent;
import common.util.DependencyScope;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Carries a flag, so equality and hashing go by value rather than identity.
 */
public final class ListenToDisconnect extends ConnectionEvent implements AccountAlertState {
    public final boolean value;

    @Override
    public final String getTag() {
        return new String();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListenToDisconnect)) {
            return false;
        }
        ListenToDisconnect other = (ListenToDisconnect)obj;
        // Two instances are equal only when their flags match.
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        // Derived from the same flag as equals, keeping the two consistent.
        return Boolean.hashCode(this.value);
    }

    @Override
    public final List getLogs() {
        // The flag is embedded in the message, e.g. "Listen to wifi disconnect: true".
        return DependencyScope.logsOf("Listen to wifi disconnect: " + this.value, null, null, false, 30);
    }

    @Override
    public final String toString() {
        // Renders as "ListenToDisconnect(value=true)".
        return DependencyScope.appendAndBuild(new StringBuilder("ListenToDisconnect(value="), this.value, ")");
    }

    public ListenToDisconnect(boolean value) {
        this.value = value;
    }
}
