package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * State holder for suspending WifiService.fetchCalneTec; L$0, L$1 and L$2 keep locals across
 * suspension.
 */
public final class SuspendStepJ extends ContinuationImpl {
   public Object result;
   public int label;
   public WifiService L$0;
   public String L$1;
   public String L$2;
   public final WifiService service;

   public SuspendStepJ(WifiService service, Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks this continuation as being resumed
      this.label |= -2147483648;
      // Re-enters fetchCalneTec, which resumes from the saved label.
      return this.service.fetchCalneTec(null, this);
   }
}
