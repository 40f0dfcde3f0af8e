/*
 * Keeps the state of a suspended CookerHoodFilter.run call between resumes. On each resume it
 * saves the result, sets the sign bit of labelState, and re-enters run with a null first argument
 * and itself as the continuation.
 */
package app.screen2;

import app.appliance.ui3.CookerHoodFilter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public Object result;
    public int labelState;

    public final CookerHoodFilter stateMachine;

    public StateContinuation(CookerHoodFilter stateMachine, Continuation completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the state machine.
        this.labelState |= Integer.MIN_VALUE;
        return this.stateMachine.run(null, this);
    }
}
