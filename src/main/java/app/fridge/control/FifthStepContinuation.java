package app.fridge.control;

import app.coldstorage.FridgeAppliance;

// Suspension state of ApplianceSettingsSync.updateFilterSettings.
public final class FifthStepContinuation extends vA.c_2 {
   public int label;
   public FridgeAppliance appliance;
   public Object result;
   public final ApplianceSettingsSync target;

   public FifthStepContinuation(ApplianceSettingsSync target, vA.c_2 completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Setting the high bit tells updateFilterSettings that this is a resumption.
      this.label |= Integer.MIN_VALUE;
      return ApplianceSettingsSync.updateFilterSettings(this.target, null, this);
   }
}
