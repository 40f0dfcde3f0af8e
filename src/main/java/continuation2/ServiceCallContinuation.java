/*
 * Carries a suspended ProvisioningRepository.runStepsWithDelay call, keeping its shared-flow
 * request and state label between suspensions; invokeSuspend saves the resumed value in result and
 * re-enters runStepsWithDelay with the owning repository and this continuation.
 */
package continuation2;

import kotlin.coroutines.Continuation;
import app.provisioning3.ProvisioningRepository;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Low bits hold the state; the sign bit flags a resume.
     */
    public int labelBits;
    public MutableSharedFlow request;
    public final ProvisioningRepository owner;

    public ServiceCallContinuation(ProvisioningRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.labelBits |= Integer.MIN_VALUE;
        return ProvisioningRepository.runStepsWithDelay(this.owner, null, null, this);
    }
}
