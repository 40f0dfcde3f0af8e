package app.fridge.control;

import app.coldstorage.FridgeAppliance;
import java.util.Iterator;

// Suspension state of ApplianceSettingsSync.emitSettingUpdates.
public final class DrinkIteratorContinuation extends vA.c_2 {
   public Object result;
   public int label;
   /**
    * Fields from here on hold the locals of emitSettingUpdates across suspension points.
    */
   public Iterator firstIterator;
   public Iterator secondIterator;
   public ApplianceSettingsSync sync;
   public aC.a0_2 receiver;
   public FridgeAppliance appliance;
   public final ApplianceSettingsSync target;

   public DrinkIteratorContinuation(ApplianceSettingsSync target, vA.c_2 completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Setting the high bit tells emitSettingUpdates that this is a resumption.
      this.label |= Integer.MIN_VALUE;
      return ApplianceSettingsSync.emitSettingUpdates(this.target, null, null, null, this);
   }
}
