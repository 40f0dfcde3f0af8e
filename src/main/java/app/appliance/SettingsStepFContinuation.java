/*
 * Resume state for ApplianceService.getSetting, keeping an owner and a ProvisioningUpdate. On
 * resume, invokeSuspend saves the incoming value and calls getSetting with a null argument and
 * this continuation.
 */
package app.appliance;

import app.provisioning.entity.ProvisioningUpdate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SettingsStepFContinuation extends ContinuationImpl {
    public int label;
    public ApplianceService owner;
    public ProvisioningUpdate update;
    public Object result;
    public final ApplianceService this$0;

    public SettingsStepFContinuation(ApplianceService service, Continuation completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // Raising the sign bit keeps the other bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSetting(null, this);
    }
}
