package app.obtazo;

import app.provisioning2.ConnectionHandler;

import app.setup2.SetupState;

import continuations.ContinuationBase;

import flow.FlowCollector;

/**
 * Continuation state for {@link ConnectionHandler#buildStatusRequest}.
 */
public final class FirstStepContinuation extends ContinuationBase {
    public int label;
    public FlowCollector collector;
    public SetupState state;
    public Object result;
    public final ConnectionHandler owner;

    public FirstStepContinuation(ConnectionHandler connectionHandler, ContinuationBase continuation) {
        super(continuation);
        this.owner = connectionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so buildStatusRequest continues from the saved
        // label instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the real inputs are restored from the fields of this
        // object.
        return ConnectionHandler.buildStatusRequest(this.owner, null, null, this);
    }
}
