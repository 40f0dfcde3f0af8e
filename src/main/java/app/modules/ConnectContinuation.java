package app.modules;

import app.auth.network.AuthApiClient;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable state for owner.connect; fields keep values across suspension.
 */
public final class ConnectContinuation extends ContinuationImpl {
    // Instance variables
    public final ApplianceFlag owner;
    public Object value;
    public int state;
    public Object lastValue;
    public AuthApiClient delegate;
    public HttpResponse context;
    public String key;

    // Constructor
    public ConnectContinuation(ApplianceFlag owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    // Handle resume with data
    @Override
    public final Object invokeSuspend(Object data) {
        this.value = data;
        // Setting the sign bit tells connect this frame is being resumed, not started fresh, so it
        // must not allocate another frame.
        this.state = this.state | 0x80000000;
        // Arguments are null because connect reads them back from this frame.
        return this.owner.connect(null, null, this);
    }
}
