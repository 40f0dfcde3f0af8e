package app.fridge.control;

// Suspension state of ApplianceSettingsSync.sendCommandWithRetry.
public final class ThirdStepContinuation extends vA.c_2 {
   public int label;
   public aC.a0_2 receiver;
   public Object result;
   public final ApplianceSettingsSync target;

   public ThirdStepContinuation(ApplianceSettingsSync target, vA.c_2 completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Setting the high bit tells sendCommandWithRetry that this is a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.target.sendCommandWithRetry(null, null, this);
   }
}
