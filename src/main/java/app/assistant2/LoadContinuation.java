/*
 * Holds the state of a suspended ProgramDispatcher.isCurrentProgram call: the step label, a saved
 * program, count and cavity position, and the resumed value.
 */
package app.assistant2;

import app.oven.entity.Program;

import appliance.oven.CavityPosition;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Program program;
    public Integer count;
    public CavityPosition cavityPosition;
    public final ProgramDispatcher owner;

    public LoadContinuation(ProgramDispatcher programDispatcher, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = programDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // All four leading arguments are null, so the saved inputs travel only in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isCurrentProgram(null, null, null, null, this);
    }
}
