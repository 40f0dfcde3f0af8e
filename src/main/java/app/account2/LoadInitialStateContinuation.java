/*
 * Holds the suspended state of SessionManager3's loadInitialState: the flow collector, a pending
 * LoadAccountPreferencesAsyncDone, the step in label and the last result. On resumption
 * invokeSuspend records the result and re-enters loadInitialState, passing this object so the
 * method continues at label.
 */
package app.account2;

import app.export.SessionManager3;

public final class LoadInitialStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector collector;
    public LoadAccountPreferencesAsyncDone asyncDone;
    public int label;
    public Object result;
    public final SessionManager3 sessionManager;
    public LoadInitialStateContinuation(final SessionManager3 sessionManager, final kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.sessionManager = sessionManager;
    }
    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // The sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return SessionManager3.access$loadInitialState(this.sessionManager, null, null, this);
    }
}
