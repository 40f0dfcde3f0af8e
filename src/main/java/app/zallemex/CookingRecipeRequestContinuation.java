package app.zallemex;

import app.dispatch.SuspendLambdaDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SuspendLambdaDispatcher.a in the cooking recipe request.
 */
public final class CookingRecipeRequestContinuation extends ContinuationImpl {
   public final SuspendLambdaDispatcher flow;
   public Object result;
   public int label;

   public CookingRecipeRequestContinuation(SuspendLambdaDispatcher flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // a restores its arguments from this continuation, so the null is not read as input.
      return this.flow.a(null, this);
   }
}
