/*
 * Holds the frame of a suspended ProgramAvailabilityChecker.isProgramInCavity call, with slots for
 * a saved checker and a cavity position. On resume it stores the delivered result in usage, sets
 * label's sign bit, and calls isProgramInCavity again with null arguments and this frame. It
 * returns that result unwrapped.
 */
package app.cooking.lookup;

import appliance.oven.CavityPosition;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UsageContinuation extends ContinuationImpl {
    public int label;
    public ProgramAvailabilityChecker savedChecker;
    public CavityPosition position;
    public Object usage;
    public final ProgramAvailabilityChecker checker;

    public UsageContinuation(ProgramAvailabilityChecker programAvailabilityChecker, ContinuationImpl continuation) {
        super(continuation);
        this.checker = programAvailabilityChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.usage = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        return this.checker.isProgramInCavity(null, null, this);
    }
}
