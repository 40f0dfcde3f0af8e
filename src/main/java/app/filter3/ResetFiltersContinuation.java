/*
 * Has the same shape as ResetFilterContinuation: it keeps the result and label of a suspended
 * ResetFilterHandler.handle call and re-enters that call when resumed.
 */
package app.filter3;

import app.appliance.ui3.ResetFilterHandler;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetFiltersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResetFilterHandler this$0;

    public ResetFiltersContinuation(ResetFilterHandler resetFilterHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = resetFilterHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label as resumed through its top bit before handle runs again with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
