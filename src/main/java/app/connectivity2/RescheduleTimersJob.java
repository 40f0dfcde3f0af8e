/*
 * Rebuilds a TimerService's shared java.util.Timer from its registered timers. It first cancels
 * and forgets any Timer held in stateHolder. If timers is not empty, it folds their
 * intervalSeconds with TimerService.gcd and schedules a new non-daemon Timer at that many seconds,
 * converted to milliseconds, inside a new DispatchHolder. With no timers the method stops after
 * the cancel and leaves stateHolder null.
 */
package app.connectivity2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.care.cleaning.CareActionRunner;
import app.core.DispatchHolder;
import app.screens2.HomeScreenKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;

public final class RescheduleTimersJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimerService this$0;

   public RescheduleTimersJob(TimerService service, Continuation completion) {
      super(2, completion);
      this.this$0 = service;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RescheduleTimersJob job = (RescheduleTimersJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RescheduleTimersJob(this.this$0, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      HomeScreenKt.throwIfFailed(result);
      DispatchHolder holder = this.this$0.stateHolder;
      if (holder != null) {
         // The running Timer lives in the holder's secondary slot. Cancelling it drops its
         // scheduled tasks, and clearing the slot stops the old holder from pointing at a dead
         // timer.
         Timer timer = (Timer)holder.secondary;
         if (timer != null) {
            timer.cancel();
         }

         holder.secondary = null;
      }

      // This is cleared even when no holder existed, so an empty timers map ends with no holder at
      // all.
      this.this$0.stateHolder = null;
      LinkedHashMap timers = this.this$0.timers;
      if (timers.isEmpty()) {
         return Unit.INSTANCE;
      } else {
         Iterable values = timers.values();
         ArrayList intervals = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));

         for (RetryTimer retryTimer : (Iterable<RetryTimer>)values) {
            intervals.add(retryTimer.intervalSeconds);
         }

         // Tick at the greatest common divisor of all timer intervals
         int tick;
         if (intervals.isEmpty()) {
            tick = 0;
         } else {
            // The fold starts from the first interval and combines each next one with gcd. For
            // intervals 30, 45 and 60 the calls are gcd(30, 45) and then gcd of that result with
            // 60.
            tick = ((Number)CollectionsKt.first(intervals)).intValue();
            int size = intervals.size();
            for (int i = 1; i < size; i++) {
               tick = TimerService.gcd(tick, ((Number)intervals.get(i)).intValue());
            }
         }

         // The seconds are multiplied as an int and then widened, so a tick of 15 gives 15000 ms.
         // scheduleAtFixedRate requires a period above 0, so the intervals must not fold to 0.
         long period = tick * 1000;
         holder = new DispatchHolder(period, period, new CareActionRunner(7, this.this$0));
         this.this$0.stateHolder = holder;
         if ((Timer)holder.secondary == null) {
            Timer timer = new Timer("TimerService", false);
            // The first run comes one full period after scheduling, not immediately. The task
            // receives the holder, not the Timer.
            timer.scheduleAtFixedRate(new CallbackTimerTask(holder), period, period);
            // The Timer is stored after scheduling so that the next reschedule can find and cancel
            // it.
            holder.secondary = timer;
         }

         return Unit.INSTANCE;
      }
   }
}
