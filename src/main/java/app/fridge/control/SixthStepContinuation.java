/*
 * Keeps the flow receiver and appliance across a suspension of handleFactoryReset on the target
 * ApplianceSettingsSync; invokeSuspend stores the resumed value and calls the method again with
 * this object, so it continues from the point saved in label.
 */
package app.fridge.control;

import app.coldstorage.FridgeAppliance;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ApplianceSettingsSync.handleFactoryReset.
public final class SixthStepContinuation extends ContinuationImpl {
   public int label;
   public kotlinx.coroutines.flow.MutableSharedFlow receiver;
   public FridgeAppliance appliance;
   public Object result;
   public final ApplianceSettingsSync target;

   public SixthStepContinuation(ApplianceSettingsSync target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.target.handleFactoryReset(null, null, this);
   }
}
