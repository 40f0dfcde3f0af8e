/*
 * Keeps the appliance across a suspension of ApplianceSettingsSync.updateFilterSettings;
 * invokeSuspend stores the resumed value in result and re-enters the method with this object, so
 * it continues from the point saved in label.
 */
package app.fridge.control;

import app.coldstorage.FridgeAppliance;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ApplianceSettingsSync.updateFilterSettings.
public final class FifthStepContinuation extends ContinuationImpl {
   public int label;
   public FridgeAppliance appliance;
   public Object result;
   public final ApplianceSettingsSync target;

   public FifthStepContinuation(ApplianceSettingsSync target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ApplianceSettingsSync.updateFilterSettings(this.target, null, this);
   }
}
