/*
 * Resume state for Binder.bind: on resume it stores the result, marks the label and calls bind
 * again with the saved binder, null arguments and itself as the continuation.
 */
package app.progress2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.binding.Binder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HpBindContinuation extends ContinuationImpl {
    public int label;
    public MutableSharedFlow flow;
    public Object input;
    public final Binder binder;

    public HpBindContinuation(Binder binder, Continuation continuation) {
        super(continuation);
        this.binder = binder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = obj;
        this.input = $result;
        // Setting the sign bit of label marks a resume under the Kotlin continuation convention.
        this.label |= Integer.MIN_VALUE;
        return Binder.bind(this.binder, null, null, this);
    }
}
