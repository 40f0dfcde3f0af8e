/*
 * Keeps the flow receiver across a suspension of sendCommandWithRetry on the target
 * ApplianceSettingsSync; invokeSuspend stores the resumed value and re-enters that method with
 * this object, so it continues from the point in label.
 */
package app.fridge.control;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ApplianceSettingsSync.sendCommandWithRetry.
public final class ThirdStepContinuation extends ContinuationImpl {
   public int label;
   public kotlinx.coroutines.flow.MutableSharedFlow receiver;
   public Object result;
   public final ApplianceSettingsSync target;

   public ThirdStepContinuation(ApplianceSettingsSync target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.target.sendCommandWithRetry(null, null, this);
   }
}
