package app.fridge.control;

import java.util.Iterator;

// Suspension state of ApplianceSettingsSync.dispatchChangeNotifications.
public final class SecondStepContinuation extends vA.c_2 {
   public Object result;
   public int label;
   public ApplianceSettingsSync sync;
   public aC.a0_2 receiver;
   /**
    * Keeps the iterator between suspensions of dispatchChangeNotifications.
    */
   public Iterator iterator;
   public final ApplianceSettingsSync target;

   public SecondStepContinuation(ApplianceSettingsSync target, vA.c_2 completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Setting the high bit tells dispatchChangeNotifications that this is a resumption.
      this.label |= Integer.MIN_VALUE;
      return ApplianceSettingsSync.dispatchChangeNotifications(this.target, null, null, this);
   }
}
