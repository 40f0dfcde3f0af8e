/*
 * Resume state for WifiService.fetchBasicInfo; invokeSuspend saves the resumed value in result and
 * calls fetchBasicInfo again with null and this object.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetFlagContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WifiService this$0;

    public GetFlagContinuation(WifiService deviceRepository, Continuation completion) {
        super(completion);
        this.this$0 = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // Only the sign bit of label is added; its other bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBasicInfo(null, this);
    }
}
