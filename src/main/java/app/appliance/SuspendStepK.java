/*
 * Resume state for WifiService.fetchInfo. It holds only the step reached in label and the value
 * the coroutine resumed with in result.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStepK extends ContinuationImpl {
   public Object result;
   public int label;
   public final WifiService service;

   public SuspendStepK(WifiService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this continuation as being resumed
      this.label |= -2147483648;
      // Re-enters fetchInfo with this object as its continuation.
      return this.service.fetchInfo(null, this);
   }
}
