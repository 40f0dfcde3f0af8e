/*
 * Acts as a four-argument suspend lambda that combines an oven cavity state, a selected node and a
 * weight setting into the settings computed by the owner's suggestion repository. Each invoke
 * creates a new instance that holds the three values and runs its body at once, so concurrent
 * calls never share fields.
 */
package app.zallemex;

import welvevia.WelveViaChildNode;
import appliance.oven.OvenCavity;
import app.oven.entity.WeightAutomatic;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class CookingSettingsCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   public WeightAutomatic weightAutomatic;
   public OvenCavity state;
   public WelveViaChildNode selection;
   public final WelveViaViewModel owner;

   public CookingSettingsCombiner(WelveViaViewModel owner, Continuation completion) {
      super(4, completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      OvenCavity state = this.state;
      WelveViaChildNode selection = this.selection;
      WeightAutomatic weightAutomatic = this.weightAutomatic;
      // Only the selected node's name is passed on, and a null selection passes a null name, while
      // a null state or weight is passed as is. The repository's result is returned directly, with
      // no suspension point.
      return this.owner.suggestionRepository.computeSettings(state, selection != null ? selection.name : null, weightAutomatic);
   }

   @Override
   public final Object invoke(Object stateArg, Object selectionArg, Object weightArg, Object completionArg) {
      OvenCavity state = (OvenCavity)stateArg;
      WelveViaChildNode selection = (WelveViaChildNode)selectionArg;
      WeightAutomatic weightAutomatic = (WeightAutomatic)weightArg;
      Continuation completion = (Continuation)completionArg;
      CookingSettingsCombiner combiner = new CookingSettingsCombiner(this.owner, completion);
      combiner.state = state;
      combiner.selection = selection;
      combiner.weightAutomatic = weightAutomatic;
      return combiner.invokeSuspend(Unit.INSTANCE);
   }
}
