package app.zallemex;

import oven.FoodProbeInsertionState;
import appliance.oven.OvenCavity;

import app.screens2.t0_2;

/**
 * Three-argument lambda that combines an enabled flag and an oven cavity into one boolean.
 */
public final class WelveViaInsertedCheck extends vA.i_2 implements DA.o_2 {
   public boolean isEnabled;
   public OvenCavity state;

   public WelveViaInsertedCheck(int arity, tA.c_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Object s(Object result) {
      uA.a_2 suspended = uA.a_2.COROUTINE_SUSPENDED;
      t0_2.i(result);
      boolean isEnabled = this.isEnabled;
      OvenCavity state = this.state;
      // true only while enabled and the food probe is reported as not inserted
      return isEnabled && (state != null ? state.foodProbeInsertionState : null) == FoodProbeInsertionState.NOT_INSERTED;
   }

   @Override
   public final Object g(Object enabledArg, Object cavityArg, Object completionArg) {
      boolean enabled = (Boolean) enabledArg;
      OvenCavity cavity = (OvenCavity) cavityArg;
      tA.c_2 completion = (tA.c_2) completionArg;
      // A fresh instance is used per call so concurrent invocations do not share their captured
      // arguments.
      WelveViaInsertedCheck check = new WelveViaInsertedCheck(3, completion);
      check.isEnabled = enabled;
      check.state = cavity;
      return check.s(pA.C_2.a);
   }
}
