/*
 * Holds the suspended state of SessionManager3.handleFetchResult: the flow collector, the step
 * reached in label and the last result. When the awaited call completes, invokeSuspend stores the
 * result and re-enters handleFetchResult with this object, so that method can continue from label.
 */
package app.account2;

import app.export.SessionManager3;

public final class HandleFetchResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector collector;
    public int label;
    public Object result;
    public final SessionManager3 sessionManager;
    public HandleFetchResultContinuation(final SessionManager3 sessionManager, final kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.sessionManager = sessionManager;
    }
    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // The sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.sessionManager.handleFetchResult(null, null, this);
    }
}
