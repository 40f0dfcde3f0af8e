/*
 * Resumable frame for ProvisioningWorkflow.handleOnboardingFailure, with public slots for a flow
 * collector and an appliance state that this class never writes itself. On resume it stores the
 * result, sets the top bit of label and re-enters that method with three nulls and itself.
 */
package provisioning;

import kotlinx.coroutines.flow.FlowCollector;
import app.setup2.ApplianceState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshFlowContinuation extends ContinuationImpl {

    public FlowCollector scope;
    public ApplianceState frame;
    public int label;
    public Object result;
    public final ProvisioningWorkflow owner;

    public RefreshFlowContinuation(ProvisioningWorkflow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.handleOnboardingFailure(null, null, null, this);
    }
}
