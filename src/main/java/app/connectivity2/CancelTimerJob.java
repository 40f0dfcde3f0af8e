package app.connectivity2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.core.DispatchHolder;
import app.screens2.HomeScreenKt;

import java.util.Timer;

public final class CancelTimerJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimerService this$0;

   public CancelTimerJob(TimerService service, Continuation completion) {
      super(2, completion);
      this.this$0 = service;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CancelTimerJob job = (CancelTimerJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // Runs the body at once; it never suspends, so Unit is returned directly.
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
      HomeScreenKt.throwIfFailed(result);
      // Cancels any running timer and clears both references, leaving stateHolder null so
      // RestartTimerJob will start ticking again.
      DispatchHolder holder = this.this$0.stateHolder;
      if (holder != null) {
         Timer timer = (Timer)holder.secondary;
         if (timer != null) {
            timer.cancel();
         }

         // Cleared even without a timer so the holder is never left pointing at a cancelled one.
         holder.secondary = null;
      }

      this.this$0.stateHolder = null;
      return Unit.INSTANCE;
   }
}
