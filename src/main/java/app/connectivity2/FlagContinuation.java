/*
 * Resumes ConnectivityChecker.runCheckWithFlag. invokeSuspend keeps the resumed value in result,
 * sets the top bit of label, and calls that method again with false and itself as the
 * continuation.
 */
package app.connectivity2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
   public boolean Z$0;
   public int label;
   public ConnectivityChecker L$0;
   public Object result;
   public final ConnectivityChecker this$0;

   public FlagContinuation(ConnectivityChecker checker, ContinuationImpl completion) {
      super(completion);
      this.this$0 = checker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runCheckWithFlag(false, this);
   }
}
