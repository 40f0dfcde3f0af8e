/*
 * Kotlin coroutine frame for getHood. Resuming stores the incoming value in result and re-enters
 * getHood on the captured manager with this frame.
 */
package app.recipe2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state of HoodApplianceManager.getHood. */
public final class GetHoodContinuation extends ContinuationImpl {
    public HoodApplianceManager savedManager;
    public String hoodId;
    public Object result;
    public int stateBits;
    public final HoodApplianceManager manager;

    public GetHoodContinuation(HoodApplianceManager hoodApplianceManager, Continuation continuation) {
        super(continuation);
        this.manager = hoodApplianceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit turns a state of 2 into -2147483646 without losing its low bits, which
        // flags the call as a resumption.
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.getHood(null, this);
    }
}
