/*
 * Resumes TimerService.tickTimer$oneapp. Each resume stores the incoming value in result, sets the
 * top bit of label, and calls that method again with two nulls and itself as the continuation.
 */
package app.connectivity2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimerStartContinuation extends ContinuationImpl {
   public int label;
   public RetryTimer L$1;
   public TimerService L$0;
   public Object result;
   public final TimerService this$0;

   public TimerStartContinuation(TimerService service, ContinuationImpl completion) {
      super(completion);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.tickTimer$oneapp(null, null, this);
   }
}
