/*
 * Holds the suspended state of SessionManager3.handleLoadPreferencesDone: the flow collector, the
 * LoadAccountPreferencesDone being handled, the step in label and the last result. On resumption
 * invokeSuspend stores the result and calls handleLoadPreferencesDone again with this object, so
 * it continues from label.
 */
package app.account2;

import app.export.SessionManager3;

public final class LoadPreferencesDoneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector collector;
    public LoadAccountPreferencesDone done;
    public int label;
    public Object result;
    public final SessionManager3 sessionManager;
    public LoadPreferencesDoneContinuation(final SessionManager3 sessionManager, final kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.sessionManager = sessionManager;
    }
    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // The sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return SessionManager3.handleLoadPreferencesDone(this.sessionManager, null, null, null, this);
    }
}
