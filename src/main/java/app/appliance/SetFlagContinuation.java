/*
 * Resume state for WifiService.fetchDevice, with owner and flag slots; invokeSuspend stores the
 * value it is resumed with and calls fetchDevice again with false and this object.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetFlagContinuation extends ContinuationImpl {
    public int label;
    public WifiService owner;
    public boolean flag;
    public Object result;
    public final WifiService this$0;

    public SetFlagContinuation(WifiService deviceRepository, Continuation completion) {
        super(completion);
        this.this$0 = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // Only the sign bit of label changes.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDevice(false, this);
    }
}
