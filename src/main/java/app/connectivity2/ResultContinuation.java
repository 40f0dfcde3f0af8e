/*
 * Resumes ConnectivityChecker.runCheck. On each resume it stores the incoming value in result,
 * sets the top bit of label, and calls runCheck again with itself.
 */
package app.connectivity2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
   public int label;
   public ConnectivityChecker L$0;
   public Object result;
   public final ConnectivityChecker this$0;

   public ResultContinuation(ConnectivityChecker checker, ContinuationImpl completion) {
      super(completion);
      this.this$0 = checker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runCheck(this);
   }
}
