/*
 * Keeps saveProgram's suspended locals between resumes; each resume records the result, flags it
 * and calls saveProgram again with this continuation.
 */
package appliance.programs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.oven.entity.Program;
import appliance.oven.CavityPosition;

/**
 * Continuation for the suspending save call on {@link OvenProgramsUseCase}.
 */
public final class LoadContinuation extends ContinuationImpl {
    public CavityPosition loadState;
    public Object result;
    public int resultFlags;
    public OvenProgramsUseCase loader;
    public String query;
    public Program request;

    public final OvenProgramsUseCase owner;

    public LoadContinuation(OvenProgramsUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit, e.g. resultFlags 1 becomes -2147483647; the
        // call below passes null arguments, leaving saveProgram this object's fields to work from.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.saveProgram(null, null, null, this);
    }
}
