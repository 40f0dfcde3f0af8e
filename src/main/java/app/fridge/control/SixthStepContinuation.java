package app.fridge.control;

import app.coldstorage.FridgeAppliance;

// Suspension state of ApplianceSettingsSync.handleFactoryReset.
public final class SixthStepContinuation extends vA.c_2 {
   public int label;
   public aC.a0_2 receiver;
   public FridgeAppliance appliance;
   public Object result;
   public final ApplianceSettingsSync target;

   public SixthStepContinuation(ApplianceSettingsSync target, vA.c_2 completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Setting the high bit tells handleFactoryReset that this is a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.target.handleFactoryReset(null, null, this);
   }
}
