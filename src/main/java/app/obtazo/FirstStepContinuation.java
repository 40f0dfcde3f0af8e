/*
 * Holds the suspended state of ConnectionHandler.buildStatusRequest: the label of the step
 * reached, the saved FlowCollector and ApplianceState, and the last resume result. On resume,
 * invokeSuspend stores the result, sets the sign bit of label and calls buildStatusRequest again
 * with null arguments and this object, so the saved fields supply the state.
 */
package app.obtazo;

import kotlin.coroutines.Continuation;
import app.provisioning2.ConnectionHandler;

import app.setup2.ApplianceState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation state for {@link ConnectionHandler#buildStatusRequest}.
 */
public final class FirstStepContinuation extends ContinuationImpl {
    public int label;
    public FlowCollector collector;
    public ApplianceState state;
    public Object result;
    public final ConnectionHandler owner;

    public FirstStepContinuation(ConnectionHandler connectionHandler, Continuation continuation) {
        super(continuation);
        this.owner = connectionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildStatusRequest(null, null, this);
    }
}
