/*
 * Two-argument suspend lambda that launches a HomeWifiSender in the scope it is started with. The
 * sender carries the repository, ssid, password, security type and token this lambda captured.
 * invoke first builds a fresh copy through create, which stores the scope, and then runs
 * invokeSuspend on that copy.
 */
package app.appliance;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine5.CloudFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.types.Token;
import kotlin.Unit;
import app.screens2.HomeScreenKt;

public final class LaunchPageLoaderE extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Scope given to create. It is set only there, so invokeSuspend must run on an instance made by
    * create.
    */
   public Object p0;
   public final ScopedRepositoryA this$0;
   /**
    * These four values are copied unchanged into every instance made by create and then handed to
    * HomeWifiSender in the same order.
    */
   public final String ssid;
   public final String password;
   public final int securityType;
   public final Token token;

   public LaunchPageLoaderE(ScopedRepositoryA repository, String ssid, String password, int securityType, Token token, Continuation completion) {
      super(2, completion);
      this.this$0 = repository;
      this.ssid = ssid;
      this.password = password;
      this.securityType = securityType;
      this.token = token;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      LaunchPageLoaderE loader = new LaunchPageLoaderE(this.this$0, this.ssid, this.password, this.securityType, this.token, completion);
      loader.p0 = scope;
      return loader;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LaunchPageLoaderE)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The incoming result goes through HomeScreenKt.throwIfFailed before anything is launched.
      HomeScreenKt.throwIfFailed(result);
      // The job from the launch call is returned as this lambda's result.
      return CloudFactory.launch$default((CoroutineScope)this.p0, null, null, new HomeWifiSender(this.this$0, this.ssid, this.password, this.securityType, this.token, null), 3);
   }
}
