/*
 * Resume state for ApplianceService.getProvisioningInfo. The settings and source strings, along
 * with L$0, L$1 and L$2, are kept across suspension, while label keeps the step reached and result
 * the resumed value.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStepR extends ContinuationImpl {
   public String settings;
   public String source;
   public Object result;
   public int label;
   public Object L$0;
   public String L$1;
   public String L$2;
   public final ApplianceService service;

   public SuspendStepR(ApplianceService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this continuation as being resumed
      this.label |= -2147483648;
      // Re-enters getProvisioningInfo with this object as its continuation.
      return this.service.getProvisioningInfo(null, null, null, null, this);
   }
}
