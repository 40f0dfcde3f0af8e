/*
 * Keeps the state of one suspended FetchAdvisorSuggestedSettingsUseCase.invoke call. Besides the
 * outcome and label it has two public slots that travel with the suspended call. invokeSuspend
 * saves the outcome and re-enters invoke.
 */
package app.advisor;

import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchAdvisorSuggestedSettingsUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending FetchAdvisorSuggestedSettingsUseCase.invoke call.
public final class FetchSuggestedSettingsContinuation extends ContinuationImpl {

    public Object result;
    /**
     * This class never writes applianceId or settings; they only travel with the continuation
     * across a suspension.
     */
    public String applianceId;
    public FetchAdvisorSuggestedSettingsUseCase settings;
    public final FetchAdvisorSuggestedSettingsUseCase this$0;
    public int label;

    public FetchSuggestedSettingsContinuation(FetchAdvisorSuggestedSettingsUseCase useCase, Continuation continuation) {
        super(continuation);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.invoke(null, this);
    }
}
