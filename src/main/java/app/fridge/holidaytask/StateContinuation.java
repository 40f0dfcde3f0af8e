/*
 * Continuation that records a resumed result, ORs Integer.MIN_VALUE into label, and calls
 * CookerHoodFilter.a(null, this) again, returning its value.
 */
package app.fridge.holidaytask;

import app.appliance.ui3.CookerHoodFilter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CookerHoodFilter source;

    public StateContinuation(CookerHoodFilter source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Example: a label of 1 becomes 0x80000001 after the OR, with its lower bits left intact.
        this.label |= Integer.MIN_VALUE;
        return source.a(null, this);
    }
}
