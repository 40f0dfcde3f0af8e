/*
 * Carries a suspended handleEvent call of an ActionDispatcher: on resume it stores the result and
 * calls the dispatcher again with itself as the only non-null argument.
 */
package app.hood.autofan;

import app.dispatch.ActionDispatcher;

import app.support.ValueSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final ActionDispatcher delegate;
    public int label;
    public ActionDispatcher callee;
    public ValueSupplier scope;
    public Object result;

    public RetryContinuation(ActionDispatcher dispatcher, Continuation completion) {
        super(completion);
        this.delegate = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resume; the low bits keep the state number.
        label |= Integer.MIN_VALUE;
        return delegate.handleEvent(null, this);
    }
}
