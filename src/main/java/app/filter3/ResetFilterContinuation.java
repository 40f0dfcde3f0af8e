/*
 * Keeps the suspended state of ResetFilterHandler.handle. When resumed, it stores the result and
 * calls handle again with itself.
 */
package app.filter3;

import app.appliance.ui3.ResetFilterHandler;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResetFilterHandler this$0;

    public ResetFilterContinuation(ResetFilterHandler resetFilterHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = resetFilterHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering, so that handle can tell a resumption apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
