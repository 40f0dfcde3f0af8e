/*
 * Holds the resume state of a suspended ApplianceRequest.send call: the owner to call back into,
 * the value last handed in, and a label word whose top bit is set on each resumption.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending ApplianceRequest.send.
public final class FlowContinuationB extends ContinuationImpl {
    public final ApplianceRequest owner;
    public Object result;
    public int label;

    public FlowContinuationB(ApplianceRequest owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Calls send again with this object as the continuation, null as the first argument and
        // false as the flag.
        return owner.send(null, this, false);
    }
}
