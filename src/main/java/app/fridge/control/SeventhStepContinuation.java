package app.fridge.control;

// Suspension state of FridgeCommandHandler.sendAfterDelay.
public final class SeventhStepContinuation extends vA.c_2 {
   public int label;
   public aC.a0_2 receiver;
   public Object result;
   public final FridgeCommandHandler target;

   public SeventhStepContinuation(FridgeCommandHandler target, vA.c_2 completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FridgeCommandHandler.sendAfterDelay(this.target, null, null, this);
   }
}
