package app.zallemex;

import welvevia.WelveViaChildNode;
import appliance.oven.OvenCavity;
import app.oven.entity.WeightAutomatic;

import app.screens2.t0_2;

/**
 * Four-argument lambda that computes suggested settings from the cavity state, selected node and
 * weight mode.
 */
public final class CookingSettingsCombiner extends vA.i_2 implements DA.p_2 {
   public WeightAutomatic weightAutomatic;
   public OvenCavity state;
   public WelveViaChildNode selection;
   public final WelveViaViewModel owner;

   public CookingSettingsCombiner(WelveViaViewModel owner, tA.c_2 completion) {
      super(4, completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      uA.a_2 suspended = uA.a_2.COROUTINE_SUSPENDED;
      t0_2.i(result);
      OvenCavity state = this.state;
      WelveViaChildNode selection = this.selection;
      WeightAutomatic weightAutomatic = this.weightAutomatic;
      // A null selection passes a null name, leaving the repository to handle a missing selection.
      return this.owner.suggestionRepository.computeSettings(state, selection != null ? selection.name : null, weightAutomatic);
   }

   @Override
   public final Object j(Object stateArg, Object selectionArg, Object weightArg, Object completionArg) {
      OvenCavity state = (OvenCavity)stateArg;
      WelveViaChildNode selection = (WelveViaChildNode)selectionArg;
      WeightAutomatic weightAutomatic = (WeightAutomatic)weightArg;
      tA.c_2 completion = (tA.c_2)completionArg;
      // Each call builds its own instance so the three captured values belong to a single
      // invocation.
      CookingSettingsCombiner combiner = new CookingSettingsCombiner(this.owner, completion);
      combiner.state = state;
      combiner.selection = selection;
      combiner.weightAutomatic = weightAutomatic;
      return combiner.s(pA.C_2.a);
   }
}
