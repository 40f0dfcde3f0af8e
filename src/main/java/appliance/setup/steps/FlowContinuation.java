/*
 * Kotlin coroutine frame for ActionDispatcher.dispatchRequest. invokeSuspend stores the resume
 * value and re-enters dispatchRequest on the captured dispatcher with this frame.
 */
package appliance.setup.steps;

import dispatch.ActionDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of ActionDispatcher.dispatchRequest. */
public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActionDispatcher flow;

    public FlowContinuation(ActionDispatcher actionDispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.flow = actionDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the high bit marks the frame as resumed
        this.label |= Integer.MIN_VALUE;
        // The cast gives the second null a static type, which fixes the dispatchRequest signature
        // this call binds to.
        return this.flow.dispatchRequest(null, (app.flow.CommandChannel) null, null, this);
    }
}
