/*
 * Suspension frame for a SuspendLambdaDispatcher call. Resuming stores the result, flags the label
 * and calls dispatcher.invoke again with this frame.
 */
package app.flow5;

import app.dispatch.SuspendLambdaDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ApplianceCommandContinuation extends ContinuationImpl {
    public Object result;
    public final SuspendLambdaDispatcher dispatcher;
    public int label;

    public ApplianceCommandContinuation(SuspendLambdaDispatcher suspendLambdaDispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = suspendLambdaDispatcher;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The resume point stays in the low bits of label, and the sign bit added here turns 1
        // into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.invoke(null, this);
    }
}
