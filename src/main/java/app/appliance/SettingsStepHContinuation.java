/*
 * Resume state for ApplianceService.startEnrolmentAgent, keeping an owner and a SettingsItem.
 * invokeSuspend saves the value it is resumed with and calls startEnrolmentAgent again with null
 * and this object.
 */
package app.appliance;

import items.SettingsItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SettingsStepHContinuation extends ContinuationImpl {
    public int label;
    public ApplianceService owner;
    public SettingsItem item;
    public Object result;
    public final ApplianceService this$0;

    public SettingsStepHContinuation(ApplianceService service, Continuation completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // Only the top bit of label is added.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startEnrolmentAgent(null, this);
    }
}
