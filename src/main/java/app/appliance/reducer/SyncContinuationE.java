/*
 * Resume frame for ConnectionHandler.connectToNetwork; between suspensions L$0 keeps the flow
 * collector, L$1 an untyped value and L$2 the event, while label records the suspension point.
 */
package app.appliance.reducer;

import app.provisioning2.ConnectionHandler;

import kotlinx.coroutines.flow.FlowCollector;

import app.events.Event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationE extends ContinuationImpl {
   public FlowCollector L$0;
   public Object L$1;
   public Event L$2;
   public int label;
   public Object result;
   public final ConnectionHandler this$0;

   public SyncContinuationE(ConnectionHandler handler, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit in label tells connectToNetwork this frame is resuming rather than starting a
      // new call.
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.connectToNetwork(null, null, this);
      return outcome;
   }
}
