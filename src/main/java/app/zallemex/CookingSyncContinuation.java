package app.zallemex;

import app.dispatch.SuspendLambdaDispatcher;

/**
 * Continuation for SuspendLambdaDispatcher.a in the cooking sync.
 */
public final class CookingSyncContinuation extends vA.c_2 {
   public final SuspendLambdaDispatcher flow;
   public Object result;
   public int label;

   public CookingSyncContinuation(SuspendLambdaDispatcher flow, tA.c_2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Re-entry restores arguments from this continuation, so null is passed.
      return this.flow.a(null, this);
   }
}
