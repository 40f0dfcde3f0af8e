package app.account2;

import app.export.SessionManager2;

/**
 * Saved state for resuming handleFetchResult after a suspension.
 */
public final class HandleFetchResultContinuation extends vA.c_2 {
    public aC.j collector;
    public int label;
    public Object result;
    public final SessionManager2 sessionManager;
    public HandleFetchResultContinuation(final SessionManager2 sessionManager, final vA.c_2 $completion) {
        super($completion);
        this.sessionManager = sessionManager;
    }
    @Override
    public final Object s(final Object $result) {
        this.result = $result;
        // The sign bit tells the suspending method that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the method restores its values from this continuation.
        return this.sessionManager.handleFetchResult(null, null, this);
    }
}
