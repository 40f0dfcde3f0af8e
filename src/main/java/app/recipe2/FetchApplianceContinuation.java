/*
 * Kotlin coroutine frame for fetchApplianceWithCapabilities. invokeSuspend records the resumed
 * value and calls that method again on the same manager, passing this frame back in.
 */
package app.recipe2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/** Suspension state of HoodApplianceManager.fetchApplianceWithCapabilities. */
public final class FetchApplianceContinuation extends ContinuationImpl {
    /**
     * Nothing in this class assigns savedManager or hoodId; only outside code sets them.
     */
    public HoodApplianceManager savedManager;
    public String hoodId;
    public Object result;
    public int stateBits;
    public final HoodApplianceManager manager;

    public FetchApplianceContinuation(HoodApplianceManager hoodApplianceManager, Continuation continuation) {
        super(continuation);
        this.manager = hoodApplianceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, so a stateBits of 1 becomes -2147483647, which
        // marks the re-entry as a resumption.
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.fetchApplianceWithCapabilities(null, this);
    }
}
