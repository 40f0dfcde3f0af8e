package app.modules;

import app.auth.network.AuthApiClient;
import kotlin.jvm.functions.Function1;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable state for owner.stop, including loop counters index and count kept across suspension.
 */
public final class StopContinuation extends ContinuationImpl {
    // Instance variables
    public final ApplianceFlag owner;
    public Object value;
    public int index;
    public int count;
    public Object input;
    public String name;
    public AuthApiClient delegate;
    public int label;
    public int phase;
    public String ssid;
    public Function1 request;
    public HttpResponse context;
    public String key;

    // Constructor
    public StopContinuation(ApplianceFlag owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Handle resume with data
    @Override
    public final Object invokeSuspend(Object data) {
        this.input = data;
        // The sign bit on label marks a resume; stop clears it and continues the saved loop
        // position instead of restarting.
        this.label = this.label | 0x80000000;
        // Nulls are passed because stop restores its inputs from this frame.
        return this.owner.stop(null, null, this);
    }
}
