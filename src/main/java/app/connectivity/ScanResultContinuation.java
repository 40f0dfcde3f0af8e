/*
 * Resume frame for SuspendLambdaDispatcher.invoke with no spilled locals; on resumption it keeps
 * the outcome in result, flags label with its sign bit and re-enters invoke, passing its return
 * value back.
 */
package app.connectivity;

import kotlin.coroutines.Continuation;

import app.dispatch.SuspendLambdaDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanResultContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final SuspendLambdaDispatcher this$0;

   public ScanResultContinuation(SuspendLambdaDispatcher dispatcher, Continuation completion) {
      super(completion);
      this.this$0 = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.invoke(null, this);
      return outcome;
   }
}
