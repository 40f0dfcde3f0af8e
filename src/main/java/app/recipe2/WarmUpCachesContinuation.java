/*
 * Kotlin coroutine frame for warmUpCaches. invokeSuspend records the resume value and re-enters
 * warmUpCaches on the captured manager with this frame.
 */
package app.recipe2;

import app.brightness.HoodModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state of HoodApplianceManager.warmUpCaches. */
public final class WarmUpCachesContinuation extends ContinuationImpl {
    /**
     * Only outside code assigns savedManager, model and hoodId; this class never writes them.
     */
    public HoodApplianceManager savedManager;
    public HoodModel model;
    public String hoodId;
    public Object result;
    public int stateBits;
    public final HoodApplianceManager manager;

    public WarmUpCachesContinuation(HoodApplianceManager hoodApplianceManager, Continuation continuation) {
        super(continuation);
        this.manager = hoodApplianceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so 1 becomes -2147483647.
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.warmUpCaches(null, this);
    }
}
