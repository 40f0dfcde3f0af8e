package app.lormelix.usecases;

import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.ApplyLormeLixUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of one suspended applyLormeLix call, so it can resume where it stopped
 * once the awaited result arrives.
 */
public final class ApplyLormeLixContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ApplyLormeLixUseCase this$0;

   public ApplyLormeLixContinuation(ApplyLormeLixUseCase useCase, Continuation completion) {
      super(completion);
      this.this$0 = useCase;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Marks a resumption so applyLormeLix uses this frame and ignores the null argument.
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.applyLormeLix(null, this);
      return outcome;
   }
}
