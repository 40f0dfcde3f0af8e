/*
 * Coroutine body that registers a RetryTimer in a TimerService under a given id and then calls
 * startTicking. Each run builds the RetryTimer from the captured timeout, start and end actions,
 * interval and callback, plus the current UTC instant. It rejects a blank id before storing
 * anything. invoke clones the job through create with a new continuation and runs it once with
 * Unit.
 */
package app.connectivity2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.HomeScreenKt;
import kotlinx.datetime.Instant.Companion;
import app.wellbeing.reducer.Action2;

import java.time.Instant;

public final class StartTimerJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 $callback;
   public final Action2 $endTime;
   public final int $interval;
   public final int $timeoutSeconds;
   public final String $timerId;
   public final Action2 $startTime;
   public final TimerService this$0;

   public StartTimerJob(int timeoutSeconds, Action2 startTime, int interval, Action2 endTime, Function1 callback, String timerId, TimerService service, Continuation completion) {
      super(2, completion);
      this.$timeoutSeconds = timeoutSeconds;
      this.$startTime = startTime;
      this.$interval = interval;
      this.$endTime = endTime;
      this.$callback = callback;
      this.$timerId = timerId;
      this.this$0 = service;
   }

   /** The job as the fridge's chill drinks countdown builds it (StartTimerLambda, DigitalChillDrinksTimerLambda): not yet run, no continuation. */
   public StartTimerJob(int timeoutSeconds, Action2 startTime, int interval, Action2 endTime, Function1 callback, String timerId, TimerService service) {
      this(timeoutSeconds, startTime, interval, endTime, callback, timerId, service, null);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      StartTimerJob job = (StartTimerJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new StartTimerJob(this.$timeoutSeconds, this.$startTime, this.$interval, this.$endTime, this.$callback, this.$timerId, this.this$0, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      HomeScreenKt.throwIfFailed(result);
      Companion companion = kotlinx.datetime.Instant.Companion;
      // The clock is read when the body runs, not when the job is built, so every run of a clone
      // gets its own start instant.
      Instant now = java.time.Clock.systemUTC().instant();
      // Argument order differs from this job's constructor: timeout, start action, instant,
      // interval, end action, callback.
      RetryTimer retryTimer = new RetryTimer(
         this.$timeoutSeconds, this.$startTime, new kotlinx.datetime.Instant(now), this.$interval, this.$endTime, this.$callback
      );
      String timerId = this.$timerId;
      // Whitespace-only ids count as blank and are turned into null here.
      if (StringsKt.isBlank(timerId)) {
         timerId = null;
      }

      // The RetryTimer is already built at this point, but a blank id throws IllegalStateException
      // before anything is stored or ticking starts.
      if (timerId == null) {
         throw new IllegalStateException("TimerID should not be blank");
      } else {
         // put replaces any timer already stored under the same id, so starting an existing id
         // swaps in the new timer instead of adding a second one.
         this.this$0.timers.put(timerId, retryTimer);
         TimerService.startTicking(this.this$0);
         return Unit.INSTANCE;
      }
   }
}
