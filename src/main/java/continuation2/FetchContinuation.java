/*
 * Carries a suspended ProvisioningRepository.updateStatus call: session, key and labelBits keep
 * its state between suspensions, and invokeSuspend saves the resumed value in result before
 * calling the static updateStatus again with the owning repository and this continuation.
 */
package continuation2;

import kotlin.coroutines.Continuation;
import app.provisioning3.ProvisioningRepository;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public FlowCollector session;
    public String key;
    public Object result;
    /**
     * Holds the state label in its low bits; the sign bit is set when resuming.
     */
    public int labelBits;
    public final ProvisioningRepository owner;

    public FetchContinuation(ProvisioningRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.labelBits |= Integer.MIN_VALUE;
        return ProvisioningRepository.updateStatus(this.owner, null, null, null, null, this);
    }
}
