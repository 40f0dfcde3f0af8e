/*
 * Holds the resume state of a suspended ApplianceRequest.fetch call: the owner to call back into,
 * the value last handed in, and a label word whose top bit is set on each resumption.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending ApplianceRequest.fetch.
public final class FlowContinuationC extends ContinuationImpl {
    public final ApplianceRequest owner;
    public Object result;
    public int label;

    public FlowContinuationC(ApplianceRequest owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Calls fetch again with null as the first argument and this object as the continuation.
        return owner.fetch(null, this);
    }
}
