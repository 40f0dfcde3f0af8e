/*
 * Resume state for WifiService.fetchConnectStatus. The result field keeps the value the coroutine
 * resumed with, and label keeps the step reached.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ApplianceFlag extends ContinuationImpl {
   public Object result;
   public int label;
   public final WifiService service;

   public ApplianceFlag(WifiService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this continuation as being resumed
      this.label |= -2147483648;
      // Re-enters fetchConnectStatus with this object as its continuation and returns whatever
      // that call returns.
      return this.service.fetchConnectStatus(null, null, this);
   }
}
