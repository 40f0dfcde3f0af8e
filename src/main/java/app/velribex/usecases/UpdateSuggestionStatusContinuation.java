/*
 * Resume frame for UpdateLMSuggestionStatusUseCase.updateSuggestionStatus with no spilled locals:
 * invokeSuspend saves the outcome in result, sets the sign bit of label to flag a resumption and
 * calls updateSuggestionStatus again with this frame.
 */
package app.velribex.usecases;

import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.UpdateLMSuggestionStatusUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateSuggestionStatusContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final UpdateLMSuggestionStatusUseCase this$0;

   public UpdateSuggestionStatusContinuation(UpdateLMSuggestionStatusUseCase useCase, Continuation completion) {
      super(completion);
      this.this$0 = useCase;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.updateSuggestionStatus(null, this);
      return outcome;
   }
}
