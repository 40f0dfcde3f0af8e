/*
 * Two-argument suspend lambda that launches a ResetFilterCoroutine in the scope it is started
 * with. That coroutine carries ScopedRepositoryB, the filter code, filter label, liveData string,
 * completion flag and id captured here. invoke first builds a fresh copy through create, which
 * stores the scope, and then runs invokeSuspend on that copy.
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

public final class LaunchPageLoaderH extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Scope given to create. It is set only there, so invokeSuspend must run on an instance made by
    * create.
    */
   public Object p0;
   public final ScopedRepositoryB this$0;
   public final String $filterCode;
   public final String $filterLabel;
   public final String $liveData;
   public final boolean $isCompleted;
   /**
    * A boxed Long, so it may be null. It is passed through as is, with nothing checking it here.
    */
   public final Long $id;

   public LaunchPageLoaderH(ScopedRepositoryB repository, String filterCode, String filterLabel, String liveData, boolean isCompleted, Long id, Continuation completion) {
      super(2, completion);
      this.this$0 = repository;
      this.$filterCode = filterCode;
      this.$filterLabel = filterLabel;
      this.$liveData = liveData;
      this.$isCompleted = isCompleted;
      this.$id = id;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // Every captured value is copied in the constructor's order. Adding a field means updating
      // this call, the constructor and the launch below together.
      LaunchPageLoaderH loader = new LaunchPageLoaderH(this.this$0, this.$filterCode, this.$filterLabel, this.$liveData, this.$isCompleted, this.$id, completion);
      loader.p0 = scope;
      return loader;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LaunchPageLoaderH)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The incoming result goes through HomeScreenKt.throwIfFailed before anything is launched.
      HomeScreenKt.throwIfFailed(result);
      // The job from the launch call is returned as this lambda's result.
      return CloudFactory.launch$default((CoroutineScope)this.p0, null, null, new ResetFilterCoroutine(this.this$0, this.$filterCode, this.$filterLabel, this.$liveData, this.$isCompleted, this.$id, null), 3);
   }
}
