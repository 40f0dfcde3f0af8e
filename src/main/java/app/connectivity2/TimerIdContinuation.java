/*
 * Resumes ConnectivityMonitor.requestConnectivityCheck. Each resume saves the incoming value in
 * result, sets the top bit of label, and calls that method with nulls for its String and second
 * arguments, passing itself as the continuation.
 */
package app.connectivity2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimerIdContinuation extends ContinuationImpl {
   public String L$1;
   public kotlinx.coroutines.Deferred L$2;
   public int label;
   public ConnectivityMonitor L$0;
   public Object result;
   public final ConnectivityMonitor this$0;

   public TimerIdContinuation(ConnectivityMonitor monitor, ContinuationImpl completion) {
      super(completion);
      this.this$0 = monitor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.requestConnectivityCheck((String) null, null, this);
   }
}
