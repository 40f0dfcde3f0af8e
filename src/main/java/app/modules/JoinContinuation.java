package app.modules;

import app.auth.network.AuthApiClient;
import kotlin.jvm.functions.Function1;
import app.household.request.InvitationRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable state for owner.join, holding network credentials and request data across suspension.
 */
public final class JoinContinuation extends ContinuationImpl {
    // Instance variables
    public final ApplianceFlag owner;
    public Object data;
    public int phase;
    public AuthApiClient pending;
    public Object input;
    public AuthApiClient result;
    public int label;
    public InvitationRequest step;
    public String ssid;
    public String bssid;
    public Function1 request;
    public String password;

    // Constructor
    public JoinContinuation(ApplianceFlag owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Handle resume with data
    @Override
    public final Object invokeSuspend(Object data) {
        this.input = data;
        // The sign bit on label marks a resume; join clears it and continues from the saved step
        // instead of restarting.
        this.label = this.label | 0x80000000;
        // Nulls are passed because join restores its inputs from this frame.
        return this.owner.join(null, null, this);
    }
}
