/*
 * Saved state for one suspended call of ConnectionStatusCheck.resolveSessionKey. Its fields keep
 * the flow collector, session and token across a suspension, and each resumption re-enters that
 * method with this same object as the continuation.
 */
package app.coroutine6;

import app.data.sync.ConnectionStatusCheck;
import app.setup2.ApplianceState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Records the suspension point to resume at, plus the sign-bit flag that invokeSuspend sets.
     */
    public int label;
    public FlowCollector owner;
    public ApplianceState session;
    public String token;
    public final ConnectionStatusCheck this$0;

    public SuspendContinuation(ConnectionStatusCheck connectionStatusCheck, Continuation continuation) {
        super(continuation);
        this.this$0 = connectionStatusCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value the awaited call produced so that resolveSessionKey can read it when it
        // re-enters.
        this.result = obj;
        // sign bit marks a resumed call so the suspended function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveSessionKey(null, null, this);
    }
}
