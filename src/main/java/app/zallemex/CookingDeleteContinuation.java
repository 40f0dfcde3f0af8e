/*
 * Holds the resume state for SuspendLambdaDispatcher.a: the dispatcher to call back, the result
 * handed in on resume and the step label.
 */
package app.zallemex;

import app.dispatch.SuspendLambdaDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CookingDeleteContinuation extends ContinuationImpl {
   public final SuspendLambdaDispatcher flow;
   public Object result;
   public int label;

   public CookingDeleteContinuation(SuspendLambdaDispatcher flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters a with a null first argument and this object; label 1 arrives as 1 | MIN_VALUE =
      // -2147483647.
      return this.flow.a(null, this);
   }
}
