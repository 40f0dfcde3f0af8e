/*
 * Resume state for WifiService.connectToAppliance: invokeSuspend stores the value it is resumed
 * with, then calls connectToAppliance again with both arguments null and this object as the
 * continuation.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClearFlagContinuation extends ContinuationImpl {
    public int label;
    public WifiService owner;
    public Object result;
    public final WifiService this$0;

    public ClearFlagContinuation(WifiService deviceRepository, Continuation completion) {
        super(completion);
        this.this$0 = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // The sign bit is set and the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connectToAppliance(null, null, this);
    }
}
