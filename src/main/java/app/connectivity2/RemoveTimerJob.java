/*
 * Coroutine body that removes one timer, by id, from a TimerService's timers map. It then calls
 * TimerService.startTicking, but only if that id was present. invoke builds a fresh copy through
 * create that holds the same service and id, and runs it once with Unit.
 */
package app.connectivity2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.HomeScreenKt;

public final class RemoveTimerJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $timerId;
   public final TimerService this$0;

   public RemoveTimerJob(TimerService service, String timerId, Continuation completion) {
      super(2, completion);
      this.this$0 = service;
      this.$timerId = timerId;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RemoveTimerJob job = (RemoveTimerJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RemoveTimerJob(this.this$0, this.$timerId, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      HomeScreenKt.throwIfFailed(result);
      // remove returns null for an unknown id, so removing an id twice, or one never added, leaves
      // ticking untouched. A null id is looked up like any other key.
      if (this.this$0.timers.remove(this.$timerId) != null) {
         TimerService.startTicking(this.this$0);
      }

      return Unit.INSTANCE;
   }
}
