package app.modules;

import app.auth.network.AuthApiClient;
import functions.Function1;
import core.Unit;
import coroutines.Continuation;

/**
 * Resumable state for owner.bind, holding credentials and session across suspension.
 */
public final class BindContinuation extends Continuation {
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
    public final Object resumeWith(Object data) {
        this.input = data;
        // The sign bit on label marks a resume; bind clears it and continues from the saved step
        // instead of restarting.
        this.label = this.label | 0x80000000;
        // Nulls are passed because bind restores its inputs from this frame.
        return this.owner.bind(null, null, this);
    }
}
