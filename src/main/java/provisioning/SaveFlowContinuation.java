/*
 * Resumable frame for ProvisioningWorkflow.handleSuccessOutcome, with public frame, scope and
 * inner slots that this class never writes. On resume it stores the result, sets the top bit of
 * label and re-enters that method with three nulls and itself.
 */
package provisioning;

import app.setup2.ApplianceState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SaveFlowContinuation extends ContinuationImpl {

    public int label;
    public final ProvisioningWorkflow owner;
    public Object result;
    public Object frame;
    public ApplianceState scope;
    public Object inner;

    public SaveFlowContinuation(ProvisioningWorkflow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.handleSuccessOutcome(null, null, null, this);
    }
}
