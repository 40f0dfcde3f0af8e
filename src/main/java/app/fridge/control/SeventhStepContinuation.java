/*
 * Keeps the flow receiver across a suspension of FridgeCommandHandler.sendAfterDelay;
 * invokeSuspend stores the resumed value and re-enters that method with this object, so it
 * continues from the point saved in label.
 */
package app.fridge.control;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FridgeCommandHandler.sendAfterDelay.
public final class SeventhStepContinuation extends ContinuationImpl {
   public int label;
   public kotlinx.coroutines.flow.MutableSharedFlow receiver;
   public Object result;
   public final FridgeCommandHandler target;

   public SeventhStepContinuation(FridgeCommandHandler target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FridgeCommandHandler.sendAfterDelay(this.target, null, null, this);
   }
}
