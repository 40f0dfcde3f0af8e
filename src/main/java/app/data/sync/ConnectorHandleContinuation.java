/*
 * Keeps the state of a suspended ConnectionStatusCheck.handleStatus call. On resumption,
 * invokeSuspend saves the incoming value, flags label with the sign bit and calls handleStatus
 * again with null arguments and itself as continuation.
 */
package app.data.sync;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectorHandleContinuation extends ContinuationImpl {

    public FlowCollector scope;

    public Object result;

    public int label;

    public final ConnectionStatusCheck owner;

    public ConnectorHandleContinuation(ConnectionStatusCheck connectionStatusCheck, Continuation continuation) {
        super(continuation);
        this.owner = connectionStatusCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // The two leading arguments are null, so only this continuation carries state into the
        // re-entered call.
        return this.owner.handleStatus(null, null, this);
    }
}
