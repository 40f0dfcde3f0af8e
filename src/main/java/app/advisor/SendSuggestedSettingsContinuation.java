/*
 * Keeps the state of one suspended SendAdvisorSuggestedSettingsUseCase.invoke call. It has public
 * slots for a settings object, an appliance, its model and an int index, which stay with the call
 * while it is suspended.
 */
package app.advisor;

import app.appliance13.ApplianceModel;

import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.SendAdvisorSuggestedSettingsUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending SendAdvisorSuggestedSettingsUseCase.invoke call.
public final class SendSuggestedSettingsContinuation extends ContinuationImpl {

    public Object result;
    public final SendAdvisorSuggestedSettingsUseCase this$0;
    public int label;
    public SendAdvisorSuggestedSettingsUseCase settings;
    /**
     * None of settings, appliance, applianceModel or index is written in this class; their values
     * come from the code that suspends.
     */
    public Object appliance;
    public ApplianceModel applianceModel;
    public int index;

    public SendSuggestedSettingsContinuation(SendAdvisorSuggestedSettingsUseCase useCase, Continuation continuation) {
        super(continuation);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit was raised just before this call, so invoke is entered as a resumption of
        // this object.
        return this$0.invoke(null, this);
    }
}
