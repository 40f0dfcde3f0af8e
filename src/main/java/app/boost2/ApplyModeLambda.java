/*
 * Coroutine body that applies a chosen BoostMode to a ModeViewModel by calling setMode once.
 * invoke builds a fresh copy through create with the given continuation and runs its body at once,
 * so each launch gets its own instance holding the same view model and mode.
 */
package app.boost2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.coldstorage.BoostMode;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

public final class ApplyModeLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public final BoostMode $mode;

  public final ModeViewModel this$0;

  public ApplyModeLambda(ModeViewModel paramModeViewModel, BoostMode paramBoostMode, kotlin.coroutines.Continuation paramContinuation) {
    super(2, paramContinuation);
    this.this$0 = paramModeViewModel;
    this.$mode = paramBoostMode;
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    ApplyModeLambda lambda = (ApplyModeLambda) create((CoroutineScope) paramObject1, (kotlin.coroutines.Continuation) paramObject2);
    Unit unit = Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object paramObject, kotlin.coroutines.Continuation paramContinuation) {
    return new ApplyModeLambda(this.this$0, this.$mode, paramContinuation);
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // The incoming result goes through HomeScreenKt.throwIfFailed before setMode, so the mode is
    // applied only if that call returns.
    HomeScreenKt.throwIfFailed(paramObject);
    this.this$0.setMode(this.$mode);
    return Unit.INSTANCE;
  }
}
