package app.zallemex;

import app.dispatch.SuspendLambdaDispatcher;

/**
 * Continuation for SuspendLambdaDispatcher.a in the cooking recipe request.
 */
public final class CookingRecipeRequestContinuation extends vA.c_2 {
   public final SuspendLambdaDispatcher flow;
   public Object result;
   public int label;

   public CookingRecipeRequestContinuation(SuspendLambdaDispatcher flow, tA.c_2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // a restores its arguments from this continuation, so the null is not read as input.
      return this.flow.a(null, this);
   }
}
