package app.zallemex;

import app.dispatch.SuspendLambdaDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SuspendLambdaDispatcher.a in the cooking refresh.
 */
public final class CookingRefreshContinuation extends ContinuationImpl {
   public final SuspendLambdaDispatcher flow;
   public Object result;
   public int label;

   public CookingRefreshContinuation(SuspendLambdaDispatcher flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // a reads its state from this continuation when resumed, not from the null argument.
      return this.flow.a(null, this);
   }
}
