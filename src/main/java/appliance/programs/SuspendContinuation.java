/*
 * Keeps isEligibleCavity's suspended locals; on resume it stores the result, sets the sign bit of
 * resultFlags and calls isEligibleCavity again with itself.
 */
package appliance.programs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import appliance.oven.CavityPosition;

/**
 * Continuation for the suspending call on {@link CavityChecker}.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public int resultFlags;
    public CavityChecker source;
    public CavityPosition state;
    public Object result;

    public final CavityChecker owner;

    public SuspendContinuation(CavityChecker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on every resume, e.g. resultFlags 2 becomes -2147483646, and it
        // stays set because OR never clears it.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.isEligibleCavity(null, null, this);
    }
}
