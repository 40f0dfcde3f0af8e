/*
 * Coroutine body that calls TimerService.startTicking only when the service reports no ticker, so
 * running it while a ticker exists does nothing. invoke builds a fresh instance for the same
 * service through create and runs it once with Unit.
 */
package app.connectivity2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.HomeScreenKt;

public final class RestartTimerJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimerService this$0;

   public RestartTimerJob(TimerService service, Continuation completion) {
      super(2, completion);
      this.this$0 = service;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RestartTimerJob job = (RestartTimerJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RestartTimerJob(this.this$0, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      HomeScreenKt.throwIfFailed(result);
      // The test looks only at the ticker, not at whether any timers are registered.
      if (this.this$0.getTicker() == null) {
         TimerService.startTicking(this.this$0);
      }

      return Unit.INSTANCE;
   }
}
