/*
 * Keeps what ApplianceSettingsSync.emitSettingUpdates needs across a suspension: two iterators,
 * the sync, the flow receiver and the appliance. invokeSuspend records the resumed value and calls
 * the method again with this object, so it continues from the point saved in label.
 */
package app.fridge.control;

import app.coldstorage.FridgeAppliance;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ApplianceSettingsSync.emitSettingUpdates.
public final class DrinkIteratorContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * An iterator keeps its position, so after resuming, the walk goes on from the next element
    * instead of starting over.
    */
   public Iterator firstIterator;
   public Iterator secondIterator;
   public ApplianceSettingsSync sync;
   public kotlinx.coroutines.flow.MutableSharedFlow receiver;
   public FridgeAppliance appliance;
   public final ApplianceSettingsSync target;

   public DrinkIteratorContinuation(ApplianceSettingsSync target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ApplianceSettingsSync.emitSettingUpdates(this.target, null, null, null, this);
   }
}
