package continuation2;

import app.provisioning3.ProvisioningRepository;
import aC.a0_2;
import vA.c_2;

/**
 * Holds the suspended state of runStepsWithDelay between resumptions.
 */
public final class ServiceCallContinuation extends c_2 {
    public Object result;
    public int labelBits;
    public a0_2 request;
    public final ProvisioningRepository owner;

    public ServiceCallContinuation(ProvisioningRepository owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        // Stores the resume result before re-entering the call.
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.labelBits |= Integer.MIN_VALUE;
        // The null arguments are deliberate; state comes from this continuation.
        return ProvisioningRepository.runStepsWithDelay(this.owner, null, null, this);
    }
}
