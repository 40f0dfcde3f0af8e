/*
 * Resume frame for ClearCyclePersonalizationUseCase.clearPersonalization, which takes only this
 * frame; L$0 keeps a use-case reference across a suspension, and invokeSuspend stores the outcome,
 * flags label with its sign bit and calls the method again.
 */
package app.velribex.usecases;

import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.ClearCyclePersonalizationUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearCyclePersonalizationContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public ClearCyclePersonalizationUseCase L$0;
   public final ClearCyclePersonalizationUseCase this$0;

   public ClearCyclePersonalizationContinuation(ClearCyclePersonalizationUseCase useCase, Continuation completion) {
      super(completion);
      this.this$0 = useCase;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.clearPersonalization(this);
      return outcome;
   }
}
