package app.modules;

import app.auth.network.AuthApiClient;
import app.household.request.JoinDomainRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable state for owner.waitFor, holding the join request and network name across suspension.
 */
public final class WaitContinuation extends ContinuationImpl {
    // Instance variables
    public final ApplianceFlag owner;
    public Object value;
    public int index;
    public Object input;
    public AuthApiClient result;
    public int label;
    public JoinDomainRequest step;
    public String ssid;
    public AuthApiClient delegate;
    public String key;
    public String name;

    // Constructor
    public WaitContinuation(ApplianceFlag owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Handle resume with data
    @Override
    public final Object invokeSuspend(Object data) {
        this.input = data;
        // The sign bit on label marks a resume; waitFor clears it and continues from the saved
        // step instead of restarting.
        this.label = this.label | 0x80000000;
        // Nulls are passed because waitFor restores its inputs from this frame.
        return this.owner.waitFor(null, null, this);
    }
}
