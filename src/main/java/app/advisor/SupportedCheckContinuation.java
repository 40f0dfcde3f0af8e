/*
 * Keeps the state of one suspended CareAdvisorSupportedUseCase.invoke call, along with a String
 * appliance slot that stays with it. invokeSuspend saves the outcome and re-enters invoke.
 */
package app.advisor;

import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.CareAdvisorSupportedUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for the suspending CareAdvisorSupportedUseCase.invoke call.
public final class SupportedCheckContinuation extends ContinuationImpl {

    public Object result;
    public String appliance;
    public final CareAdvisorSupportedUseCase this$0;
    public int label;

    public SupportedCheckContinuation(CareAdvisorSupportedUseCase useCase, Continuation continuation) {
        super(continuation);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other advisor continuations, invoke here takes only the continuation, so no
        // null argument slot is passed.
        return this$0.invoke(this);
    }
}
