/*
 * Keeps the sync, flow receiver and iterator of ApplianceSettingsSync.dispatchChangeNotifications
 * across a suspension. invokeSuspend saves the resumed value in result and re-enters that method
 * with this object, so it continues at the step recorded in label.
 */
package app.fridge.control;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ApplianceSettingsSync.dispatchChangeNotifications.
public final class SecondStepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ApplianceSettingsSync sync;
   public kotlinx.coroutines.flow.MutableSharedFlow receiver;
   public Iterator iterator;
   public final ApplianceSettingsSync target;

   public SecondStepContinuation(ApplianceSettingsSync target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return ApplianceSettingsSync.dispatchChangeNotifications(this.target, null, null, this);
   }
}
