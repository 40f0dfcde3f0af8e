/*
 * Resume state for ApplianceService.enrollAppliance. label keeps the step reached, L$0 an
 * ApplianceService and payload an EnrollPayload kept across suspension, and result the value
 * resumed with.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.provisioning.entity.EnrollPayload;
import kotlin.coroutines.Continuation;

public final class SuspendStepP extends ContinuationImpl {
   public int label;
   public ApplianceService L$0;
   public EnrollPayload payload;
   public Object result;
   public final ApplianceService service;

   public SuspendStepP(ApplianceService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this continuation as being resumed
      this.label |= -2147483648;
      // Re-enters enrollAppliance with this object as its continuation and returns that call's
      // result.
      return this.service.enrollAppliance(null, this);
   }
}
