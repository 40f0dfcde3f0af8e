package app.zallemex;

import app.dispatch.SuspendLambdaDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for SuspendLambdaDispatcher.a in the cooking save.
 */
public final class CookingSaveContinuation extends ContinuationImpl {
   public final SuspendLambdaDispatcher flow;
   public Object result;
   public int label;

   public CookingSaveContinuation(SuspendLambdaDispatcher flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // On resume, a reads state saved here rather than the null argument.
      return this.flow.a(null, this);
   }
}
