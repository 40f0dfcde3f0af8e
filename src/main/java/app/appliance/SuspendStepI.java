/*
 * Resume state for WifiService.fetchInfoOnChange. label keeps the step reached, L$0 a WifiService
 * kept across suspension, and result the value the coroutine resumed with.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStepI extends ContinuationImpl {
   public int label;
   public WifiService L$0;
   public Object result;
   public final WifiService service;

   public SuspendStepI(WifiService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this continuation as being resumed
      this.label |= -2147483648;
      // Re-enters fetchInfoOnChange with this object as its continuation.
      return this.service.fetchInfoOnChange(this);
   }
}
