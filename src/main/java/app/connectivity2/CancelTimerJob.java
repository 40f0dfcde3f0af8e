/*
 * Coroutine body that cancels a TimerService's ticker channel. invoke builds a fresh copy through
 * create, bound to the same service, and runs its body at once with Unit. The body never suspends,
 * so invoke returns Unit unless throwIfFailed throws.
 */
package app.connectivity2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import app.screens2.HomeScreenKt;

import java.util.Timer;

public final class CancelTimerJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The service whose ticker is cancelled; every copy made by create shares it.
    */
   public final TimerService this$0;

   public CancelTimerJob(TimerService service, Continuation completion) {
      super(2, completion);
      this.this$0 = service;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // create is given the caller's continuation, so each invocation runs on its own instance
      // rather than on this one.
      CancelTimerJob job = (CancelTimerJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CancelTimerJob(this.this$0, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Runs before the service is touched, on the value the body was resumed with.
      HomeScreenKt.throwIfFailed(result);
      // Cancels the service's tick channel and clears it, leaving the tick state null so
      // RestartTimerJob will start ticking again.
      ReceiveChannel holder = this.this$0.getTicker();
      // When there is no ticker there is nothing to cancel, but the field is still set to null
      // below.
      if (holder != null) {
         holder.cancel(null);
      }

      this.this$0.setTicker(null);
      return Unit.INSTANCE;
   }
}
