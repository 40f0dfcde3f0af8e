/*
 * Holds the suspended state of SessionManager3.handleSettingsState, including the flow collector,
 * manager, the SettingsState being handled, the step in label and the last result. On resumption
 * invokeSuspend stores the result and calls handleSettingsState again with this object, so it
 * continues from label.
 */
package app.account2;

import app.export.SessionManager3;
import app.state.SettingsState;

public final class SettingsStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector collector;
    public int label;
    public SessionManager3 manager;
    public Object result;
    public SettingsState settingsState;
    public final SessionManager3 sessionManager;
    public SettingsStateContinuation(final SessionManager3 sessionManager, final kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.sessionManager = sessionManager;
    }
    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // The sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return SessionManager3.handleSettingsState(this.sessionManager, null, null, null, this);
    }
}
