/*
 * Runs once for each SetLifecycle action that LifecycleCoroutineFactory routes here. invoke builds
 * a fresh copy bound to the given continuation and runs it straight through. When the action's
 * lifecycle is BACKGROUND, it cancels every still-active job in the TimedCache reached through
 * cacheOwner.delegate, then empties that map. Any other state leaves the cache untouched. Nothing
 * in the body suspends, and Unit is returned.
 */
package app.lifecycle2;

import app.cache.TimedCache;

import app.provisioning3.ProcessState;
import app.provisioning3.SetLifecycle;

import app.screens2.HomeScreenKt;

import app.wellbeing.reducer.Action;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

public final class ClearCacheOnBackground extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Cast to SetLifecycle in invokeSuspend, so any other Action type throws ClassCastException.
    */
   public final Action context;
   public final LifecycleCoroutineFactory cacheOwner;

   public ClearCacheOnBackground(Action context, LifecycleCoroutineFactory cacheOwner, Continuation completion) {
      super(2, completion);
      this.context = context;
      this.cacheOwner = cacheOwner;
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      // create ignores the collector, so only the completion varies between copies.
      ClearCacheOnBackground lambda = (ClearCacheOnBackground) create(collector, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClearCacheOnBackground(context, cacheOwner, completion);
   }

   // Cancels every active cached job and empties the cache once the app moves to the background.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      HomeScreenKt.throwIfFailed(result);
      ProcessState lifecycle = ((SetLifecycle) context).getLifecycle();
      switch (lifecycle) {
         case BACKGROUND:
            {
               HashMap entries = ((TimedCache) cacheOwner.delegate).entries;
               for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                  Job job = (Job) entry.getValue();
                  if (job.isActive()) {
                     job.cancel(null);
                  }
               }
               // Clearing after the loop avoids changing the HashMap while its entry set is being
               // iterated, which would throw ConcurrentModificationException.
               entries.clear();
               break;
            }
         default:
            break;
      }
      return Unit.INSTANCE;
   }
}
