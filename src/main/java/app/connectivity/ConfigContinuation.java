/*
 * Resume frame for EnrolmentProviderRepository.updateEnrolmentProvider: L$0 to L$2 keep the
 * listener, a string and the provisioning request across suspensions, target keeps a repository
 * reference, and label records where the call stopped.
 */
package app.connectivity;

import app.provisioning.entity.ProvisioningRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public ConnectivityListener L$0;
    public String L$1;
    public ProvisioningRequest L$2;
    public int label;
    public Object result;
    public EnrolmentProviderRepository target;
    public final EnrolmentProviderRepository repository;

    public ConfigContinuation(EnrolmentProviderRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit in label tells the re-entered call that this frame is resuming.
        this.label |= Integer.MIN_VALUE;
        outcome = this.repository.updateEnrolmentProvider(null, this);
        return outcome;
    }
}
