/*
 * Resumable frame for ProvisioningWorkflow.checkAuthorized. When ContinuationImpl resumes it,
 * invokeSuspend stores the result, sets the top bit of label while keeping its lower bits, and
 * calls checkAuthorized with itself as the only argument.
 */
package provisioning;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CancelFlowContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ProvisioningWorkflow owner;

    public CancelFlowContinuation(ProvisioningWorkflow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Reports whatever checkAuthorized returned, including a suspension.
        return owner.checkAuthorized(this);
    }
}
