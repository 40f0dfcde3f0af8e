/*
 * Kotlin coroutine frame for getHoodCapabilities. Unlike a plain re-entry, invokeSuspend wraps any
 * finished value the manager returns in a ResultBox success before handing it back.
 */
package app.recipe2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import adapters.ResultBox;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;
import kotlin.coroutines.Continuation;

/** Suspension state of HoodApplianceManager.getHoodCapabilities. */
public final class HoodCapabilitiesContinuation extends ContinuationImpl {
    public HoodApplianceManager savedManager;
    public Object result;
    public int stateBits;
    public final HoodApplianceManager manager;

    public HoodCapabilitiesContinuation(HoodApplianceManager hoodApplianceManager, Continuation continuation) {
        super(continuation);
        this.manager = hoodApplianceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so a state of 1 becomes -2147483647.
        this.stateBits |= Integer.MIN_VALUE;
        Serializable hoodCapabilities = this.manager.getHoodCapabilities(null, this);
        // The COROUTINE_SUSPENDED marker must pass through unwrapped, or a still-pending call
        // would look finished to the caller.
        if (hoodCapabilities == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return hoodCapabilities;
        }
        return ResultBox.success(hoodCapabilities);
    }
}
