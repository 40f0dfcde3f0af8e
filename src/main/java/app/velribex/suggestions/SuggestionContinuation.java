/*
 * Resume frame for ProgramAssistant.fetchNextStep: a string, the selected parameters and an
 * assistant reference are kept across suspensions, and invokeSuspend saves the outcome, sets the
 * sign bit of label and re-enters fetchNextStep with this frame.
 */
package app.velribex.suggestions;

import app.selection.SelectedParameters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuggestionContinuation extends ContinuationImpl {
   public ProgramAssistant ownerState;
   public int label;
   public final ProgramAssistant this$0;
   public String callback;
   public SelectedParameters cacheKey;

   public SuggestionContinuation(ProgramAssistant assistant, Continuation completion) {
      super(completion);
      this.this$0 = assistant;
   }

   public Object result;

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.fetchNextStep((String)null, (SelectedParameters)null, this);
      return outcome;
   }
}
