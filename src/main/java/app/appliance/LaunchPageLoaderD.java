/*
 * Two-argument suspend lambda that launches a PageLoaderD, carrying the repository and zone id it
 * captured, in the scope it is started with. invoke first builds a fresh copy through create,
 * which stores the scope, and then runs invokeSuspend on that copy.
 */
package app.appliance;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine5.CloudFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.screens2.HomeScreenKt;

public final class LaunchPageLoaderD extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Scope given to create. It is set only there, so invokeSuspend must run on an instance made by
    * create.
    */
   public Object p0;
   public final ScopedRepositoryA this$0;
   public final String zoneId;

   public LaunchPageLoaderD(ScopedRepositoryA repository, String zoneId, Continuation completion) {
      super(2, completion);
      this.this$0 = repository;
      this.zoneId = zoneId;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      LaunchPageLoaderD loader = new LaunchPageLoaderD(this.this$0, this.zoneId, completion);
      loader.p0 = scope;
      return loader;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LaunchPageLoaderD)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The incoming result goes through HomeScreenKt.throwIfFailed before anything is launched.
      HomeScreenKt.throwIfFailed(result);
      // The job from the launch call is returned as this lambda's result.
      return CloudFactory.launch$default((CoroutineScope)this.p0, null, null, new PageLoaderD(this.this$0, this.zoneId, null), 3);
   }
}
