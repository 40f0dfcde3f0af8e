/*
 * Suspension frame for ActionRouter.dispatch that also keeps a FlowCollector across suspensions.
 * Resuming records the result and re-enters dispatch with a null first argument.
 */
package app.flow5;

import app.remote.ActionRouter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendRunner extends ContinuationImpl {
    public Object result;
    public final ActionRouter router;
    public int label;
    public FlowCollector collector;

    public SuspendRunner(ActionRouter router, Continuation continuation) {
        super(continuation);
        this.router = router;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit and keeps the low bits, so label 1 yields -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.router.dispatch(null, this);
    }
}
