/*
 * Resume state for ApplianceService.getSettingString, with slots for a key and a value.
 * invokeSuspend records the resumed value, calls getSettingString again with null and this object,
 * and returns its result.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SettingsStepEContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public String key;
    public Object result;
    public final ApplianceService this$0;

    public SettingsStepEContinuation(ApplianceService service, Continuation completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits of label are kept and the sign bit is set.
        this.label |= Integer.MIN_VALUE;
        Object randomHash = this.this$0.getSettingString(null, this);
        return randomHash;
    }
}
