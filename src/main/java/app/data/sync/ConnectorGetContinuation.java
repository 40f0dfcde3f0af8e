package app.data.sync;

/**
 * Holds the suspended state of getStatus between resumptions: the collector, last result and
 * resume label.
 */
public final class ConnectorGetContinuation extends coroutines.Continuation {

    public flow.FlowCollector scope;

    public Object result;

    public int label;

    public final ConnectionStatusCheck owner;

    public ConnectorGetContinuation(ConnectionStatusCheck connectionStatusCheck, coroutines.Continuation continuation) {
        super(continuation);
        this.owner = connectionStatusCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters getStatus with null arguments; state comes from this continuation.
        return this.owner.getStatus(null, null, this);
    }
}
