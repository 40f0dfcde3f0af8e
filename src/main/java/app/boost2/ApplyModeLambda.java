package app.boost2;

import DA.n_2;

import XB.z_2;

import app.coldstorage.BoostMode;

import app.screens2.HomeScreenKt;

import pA.C_2;

/**
 * Coroutine body that applies one BoostMode to the view model; each run is a fresh copy made by n
 * so the captured mode and view model travel together.
 */
public final class ApplyModeLambda extends vA.i_2 implements n_2 {
  public final BoostMode $mode;

  public final ModeViewModel this$0;

  public ApplyModeLambda(ModeViewModel paramModeViewModel, BoostMode paramBoostMode, tA.c_2 paramContinuation) {
    super(2, paramContinuation);
    this.this$0 = paramModeViewModel;
    this.$mode = paramBoostMode;
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    ApplyModeLambda lambda = (ApplyModeLambda) n((z_2) paramObject1, (tA.c_2) paramObject2);
    C_2 unit = C_2.a;
    lambda.s(unit);
    return unit;
  }

  @Override
  public final tA.c_2 n(Object paramObject, tA.c_2 paramContinuation) {
    return new ApplyModeLambda(this.this$0, this.$mode, paramContinuation);
  }

  @Override
  public final Object s(Object paramObject) {
    uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
    HomeScreenKt.throwIfFailed(paramObject);
    // Runs after the resume value is checked, so a failed resume never changes the mode.
    this.this$0.setMode(this.$mode);
    return C_2.a;
  }
}
