package app.modules;

import app.auth.network.AuthApiClient;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable state for owner.bind, holding credentials and session across suspension.
 */
public final class BindContinuation extends ContinuationImpl {
    // Instance variables
    public final ApplianceFlag owner;
    public Object data;
    public int phase;
    public AuthApiClient pending;
    public Object input;
    public AuthApiClient result;
    public int label;
    public String ssid;
    public String bssid;
    public Function1 request;
    public String password;
    public Unit session;

    // Constructor
    public BindContinuation(ApplianceFlag owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Handle resume with data
    @Override
    public final Object invokeSuspend(Object data) {
        this.input = data;
        // The sign bit on label marks a resume; bind clears it and continues from the saved step
        // instead of restarting.
        this.label = this.label | 0x80000000;
        // Nulls are passed because bind restores its inputs from this frame.
        return this.owner.bind(null, null, this);
    }
}
