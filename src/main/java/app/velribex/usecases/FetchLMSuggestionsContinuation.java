/*
 * Resume frame for FetchLMSuggestionsUseCase.fetchSuggestions with no spilled locals: on
 * resumption it keeps the outcome in result, sets the sign bit of label to mark the frame as
 * resuming and re-enters fetchSuggestions.
 */
package app.velribex.usecases;

import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.FetchLMSuggestionsUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLMSuggestionsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FetchLMSuggestionsUseCase this$0;

   public FetchLMSuggestionsContinuation(FetchLMSuggestionsUseCase useCase, Continuation completion) {
      super(completion);
      this.this$0 = useCase;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.fetchSuggestions(null, this);
      return outcome;
   }
}
