package app.zallemex;

import app.dispatch.SuspendLambdaDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SuspendLambdaDispatcher.a in the cooking plan request.
 */
public final class CookingPlanRequestContinuation extends ContinuationImpl {
   public final SuspendLambdaDispatcher flow;
   public Object result;
   public int label;

   public CookingPlanRequestContinuation(SuspendLambdaDispatcher flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // On resume, a reads its arguments from this continuation, not from the null passed here.
      return this.flow.a(null, this);
   }
}
