/*
 * Resume frame for ConnectionHandler.scanWifiNetworksOcp; between suspensions L$0 and L$1 keep the
 * flow collector and appliance state, and label records the suspension point.
 */
package app.appliance.reducer;

import app.provisioning2.ConnectionHandler;

import kotlinx.coroutines.flow.FlowCollector;

import app.setup2.ApplianceState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationD extends ContinuationImpl {
   public FlowCollector L$0;
   public ApplianceState L$1;
   public int label;
   public Object result;
   public final ConnectionHandler this$0;

   public SyncContinuationD(ConnectionHandler handler, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Setting the sign bit of label marks this frame as resumed, so the re-entered call
      // continues from its saved point.
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.scanWifiNetworksOcp(null, null, this);
      return outcome;
   }
}
