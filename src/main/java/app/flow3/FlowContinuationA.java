/*
 * Holds the resume state of a suspended ApplianceRequest.load call: the owner to call back into,
 * the value last handed in, and a label word whose top bit is set on each resumption.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending ApplianceRequest.load.
public final class FlowContinuationA extends ContinuationImpl {
    public final ApplianceRequest owner;
    public Object result;
    public int label;

    public FlowContinuationA(ApplianceRequest owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Calls load again and passes this same object, so the stored result and label go back to
        // it.
        return owner.load(this);
    }
}
