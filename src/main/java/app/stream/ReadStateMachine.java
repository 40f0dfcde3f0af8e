/*
 * Continuation that lets a suspended emit call on an ApplianceActionHandler resume. Its fields
 * keep the saved collector, the resume value and the phase.
 */
package app.stream;

import app.actions.ApplianceActionHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;



public final class ReadStateMachine extends ContinuationImpl {
   public FlowCollector buffer;
   public final ApplianceActionHandler source;
   public int phase;
   public Object input;

   public ReadStateMachine(ApplianceActionHandler source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // Setting the sign bit marks the phase as a resumption before emit is re-entered with this
      // continuation.
      this.phase |= Integer.MIN_VALUE;
      return this.source.emit(null, this);
   }
}
