package app.data.sync;

/**
 * Holds the suspended state of handleStatus between resumptions: the collector, last result and
 * resume label.
 */
public final class ConnectorHandleContinuation extends coroutines.Continuation {

    public flow.FlowCollector scope;

    public Object result;

    public int label;

    public final ConnectionStatusCheck owner;

    public ConnectorHandleContinuation(ConnectionStatusCheck connectionStatusCheck, coroutines.Continuation continuation) {
        super(continuation);
        this.owner = connectionStatusCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters handleStatus with null arguments; state comes from this continuation.
        return this.owner.handleStatus(null, null, this);
    }
}
