/*
 * Resume frame for LMDefaultProgramSettingsUseCase.applyDefaultProgramSettings with no spilled
 * locals: invokeSuspend saves the outcome in result, sets the sign bit of label to flag a
 * resumption and calls applyDefaultProgramSettings again with this frame.
 */
package app.velribex.usecases;

import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.LMDefaultProgramSettingsUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LMDefaultSettingsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final LMDefaultProgramSettingsUseCase this$0;

   public LMDefaultSettingsContinuation(LMDefaultProgramSettingsUseCase useCase, Continuation completion) {
      super(completion);
      this.this$0 = useCase;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.applyDefaultProgramSettings(null, this);
      return outcome;
   }
}
