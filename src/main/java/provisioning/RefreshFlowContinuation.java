package provisioning;

import aC.j;
import app.setup2.ApplianceState;
import vA.ContinuationImpl;

/**
 * Resumes the refresh flow by calling back into the owner with this object as the stored frame.
 */
public final class RefreshFlowContinuation extends ContinuationImpl {

    public j scope;
    public ApplianceState frame;
    public int label;
    public Object result;
    public final ProvisioningWorkflow owner;

    public RefreshFlowContinuation(ProvisioningWorkflow owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit to mark a resumed call. The lower bits keep the step index.
        this.label |= 0x80000000;
        return owner.handleOnboardingFailure(null, null, null, this);
    }
}
