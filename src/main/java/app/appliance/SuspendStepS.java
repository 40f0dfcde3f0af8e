/*
 * Resume state for ApplianceService.getProvisioningStatus. label keeps the step reached, L$0 and
 * the token string are kept across suspension, and result holds the resumed value.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStepS extends ContinuationImpl {
   public int label;
   public Object L$0;
   public String token;
   public Object result;
   public final ApplianceService service;

   public SuspendStepS(ApplianceService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this continuation as being resumed
      this.label |= -2147483648;
      // Re-enters getProvisioningStatus with this object as its continuation.
      return this.service.getProvisioningStatus(null, this);
   }
}
