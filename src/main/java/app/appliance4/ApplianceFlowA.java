/*
 * Holds the state of a suspended runStateAction call on a ProvisioningRetryHandler, keeping the
 * collector, the appliance state and a saved handler across suspension. invokeSuspend records the
 * resumed value, sets the sign bit of resultFlags to mark a resume, and re-enters runStateAction
 * with this object.
 */
package app.appliance4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import app.setup2.ApplianceState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplianceFlowA extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public FlowCollector context;
    public final ProvisioningRetryHandler handler;
    public ApplianceState payload;
    public ProvisioningRetryHandler savedHandler;

    public ApplianceFlowA(ProvisioningRetryHandler handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.handler.runStateAction(null, null, this);
    }
}
