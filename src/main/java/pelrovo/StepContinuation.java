/*
 * Resume state for a suspended StateCollector.collect call: it keeps the delivered result, sets
 * label's sign bit to mark a resume and calls collect again with null and itself.
 */
package pelrovo;

import app.appliance24.StateCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector useCase;

    public StepContinuation(StateCollector useCase, Continuation $completion) {
        super($completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.collect(null, this);
    }
}
