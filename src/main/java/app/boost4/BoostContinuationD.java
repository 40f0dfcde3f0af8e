/*
 * Carries the resume state for a suspended OperatorFlow.emit call. When the coroutine resumes,
 * invokeSuspend stores the incoming result and flags the label, then re-enters emit with null and
 * itself as arguments.
 */
package app.boost4;

import app.checkout.models.OperatorFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoostContinuationD extends ContinuationImpl {
   public Object result;
   public int label;
   public final OperatorFlow this$0;

   public BoostContinuationD(OperatorFlow owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
