/*
 * Works as a three-argument suspend lambda that maps an enabled flag and an oven cavity state to a
 * Boolean about the food probe. invoke stores both values on a new instance and runs its body at
 * once.
 */
package app.zallemex;

import appliance.oven.ProbeInsertion;
import appliance.oven.OvenCavity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class WelveViaInsertedCheck extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public boolean isEnabled;
   public OvenCavity state;

   public WelveViaInsertedCheck(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      boolean isEnabled = this.isEnabled;
      // A null state gives a null insertion state, which never equals NOT_INSERTED, so the result
      // is false even when enabled.
      OvenCavity state = this.state;
      // true only while enabled and the food probe is reported as not inserted
      return isEnabled && (state != null ? state.getFoodProbeInsertionState() : null) == ProbeInsertion.NOT_INSERTED;
   }

   @Override
   public final Object invoke(Object enabledArg, Object cavityArg, Object completionArg) {
      // enabledArg must be a non-null Boolean, because it is unboxed here and a null throws
      // NullPointerException.
      boolean enabled = (Boolean) enabledArg;
      OvenCavity cavity = (OvenCavity) cavityArg;
      Continuation completion = (Continuation) completionArg;
      WelveViaInsertedCheck check = new WelveViaInsertedCheck(3, completion);
      check.isEnabled = enabled;
      check.state = cavity;
      return check.invokeSuspend(Unit.INSTANCE);
   }
}
