/*
 * Resumes ConnectivityMonitor.scheduleConnectivityCheck$oneapp. invokeSuspend stores the resumed
 * value in result, sets the top bit of label, and calls that method again with nulls for its first
 * two arguments and itself as the continuation.
 */
package app.connectivity2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordEventContinuation extends ContinuationImpl {
   public SyncTrigger L$1;
   public int label;
   public ConnectivityMonitor L$0;
   public Object result;
   public final ConnectivityMonitor this$0;

   public RecordEventContinuation(ConnectivityMonitor monitor, ContinuationImpl completion) {
      super(completion);
      this.this$0 = monitor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.scheduleConnectivityCheck$oneapp(null, null, this);
   }
}
