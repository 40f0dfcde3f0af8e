package app.modules;

import app.auth.network.AuthApiClient;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable state for owner.reset, including loop counters kept across suspension.
 */
public final class ResetContinuation extends ContinuationImpl {
    // Instance variables
    public final ApplianceFlag owner;
    public Object value;
    public int state;
    public String ssid;
    public int index;
    public int count;
    public Object input;
    public String name;
    public AuthApiClient delegate;
    public int label;
    public HttpResponse context;
    public String key;

    // Constructor
    public ResetContinuation(ApplianceFlag owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Handle resume with data
    @Override
    public final Object invokeSuspend(Object data) {
        this.input = data;
        // The sign bit on label marks a resume; reset clears it and continues from the saved step
        // instead of restarting.
        this.label = this.label | 0x80000000;
        // Nulls are passed because reset restores its inputs from this frame.
        return this.owner.reset(null, null, this);
    }
}
