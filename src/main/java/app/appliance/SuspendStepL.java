/*
 * Resume state for WifiService.fetchUarStatus. label keeps the step reached, L$0 a WifiService and
 * token an EcpUARRequestBody kept across suspension, and result the resumed value.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.niu.EcpUARRequestBody;
import kotlin.coroutines.Continuation;

public final class SuspendStepL extends ContinuationImpl {
   public int label;
   public WifiService L$0;
   public EcpUARRequestBody token;
   public Object result;
   public final WifiService service;

   public SuspendStepL(WifiService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this continuation as being resumed
      this.label |= -2147483648;
      // Re-enters fetchUarStatus with this object as its continuation.
      return this.service.fetchUarStatus(null, this);
   }
}
