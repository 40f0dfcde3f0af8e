/*
 * Resume state for ApplianceService.setSettingInt, with key, value and ApplianceSetting slots.
 * invokeSuspend stores the resumed value and calls setSettingInt again with two null arguments and
 * this object.
 */
package app.appliance;

import app.provisioning.entity.ApplianceSetting;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SettingsStepGContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object value;
    public String key;
    public ApplianceSetting setting;
    public final ApplianceService this$0;

    public SettingsStepGContinuation(ApplianceService service, Continuation completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // label becomes negative while its lower bits stay.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setSettingInt(null, null, this);
    }
}
