package app.account2;

import app.export.SessionManager2;
import app.state.SettingsState;

/**
 * Saved state for resuming handleSettingsState, keeping the manager and settings state across
 * suspensions.
 */
public final class SettingsStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector collector;
    public int label;
    public SessionManager2 manager;
    public Object result;
    public SettingsState settingsState;
    public final SessionManager2 sessionManager;
    public SettingsStateContinuation(final SessionManager2 sessionManager, final kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.sessionManager = sessionManager;
    }
    @Override
    public final Object s(final Object $result) {
        this.result = $result;
        // The sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null inputs; label and the stored fields decide where execution
        // continues.
        return SessionManager2.handleSettingsState(this.sessionManager, null, null, null, this);
    }
}
