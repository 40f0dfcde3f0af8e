package app.zallemex;

import app.dispatch.SuspendLambdaDispatcher;

/**
 * Continuation for SuspendLambdaDispatcher.a in the cooking plan request.
 */
public final class CookingPlanRequestContinuation extends vA.c_2 {
   public final SuspendLambdaDispatcher flow;
   public Object result;
   public int label;

   public CookingPlanRequestContinuation(SuspendLambdaDispatcher flow, tA.c_2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // On resume, a reads its arguments from this continuation, not from the null passed here.
      return this.flow.a(null, this);
   }
}
