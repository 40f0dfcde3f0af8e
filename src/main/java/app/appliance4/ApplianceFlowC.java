/*
 * Resume state for closeOnDisconnect on ProvisioningRetryHandler, keeping only the flow collector
 * between suspensions. invokeSuspend stores the delivered value in input, sets the sign bit of
 * resultFlags and re-enters closeOnDisconnect with null arguments and this object.
 */
package app.appliance4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplianceFlowC extends ContinuationImpl {
    public Object input;
    public int resultFlags;
    public FlowCollector context;
    public final ProvisioningRetryHandler owner;

    public ApplianceFlowC(ProvisioningRetryHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.closeOnDisconnect(null, null, this);
    }
}
