package app.modules;

import app.auth.network.AuthApiClient;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable state for owner.poll; fields keep values across suspension.
 */
public final class PollContinuation extends ContinuationImpl {
    // Instance variables
    public final ApplianceFlag owner;
    public Object value;
    public int state;
    public Object lastValue;
    public AuthApiClient delegate;
    public HttpResponse context;
    public String key;

    // Constructor
    public PollContinuation(ApplianceFlag owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Handle resume with data
    @Override
    public final Object invokeSuspend(Object data) {
        this.value = data;
        // Setting the sign bit tells poll this frame is a resume, so it reuses it rather than
        // creating a new one.
        this.state = this.state | 0x80000000;
        // The null arguments are restored by poll from this frame.
        return this.owner.poll(null, null, null, this);
    }
}
