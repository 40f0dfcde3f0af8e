/*
 * Combines an array of flows into one flow for a view model: on collect it passes the flows to
 * combineInternal together with an array factory and a transform chosen by kind. Kind 0 uses
 * SettingsResolver, kind 1 SettingsBatchCollector, and any other value a CombineTransform given
 * the owner and 9.
 */
package app.zallemex;

import transform.CombineTransform;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CookingFlowCombiner implements Flow {
   // selects the array factory and transform used to combine the flows
   public final int kind;
   public final Flow[] flows;
   public final WelveViaViewModel owner;

   public CookingFlowCombiner(Flow[] flows, WelveViaViewModel owner, int kind) {
      this.kind = kind;
      this.flows = flows;
      this.owner = owner;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      switch (this.kind) {
      case 0: {
         Flow[] flows = this.flows;
         // A new factory and transform are built on every collect, so separate collectors never
         // share them; the factory kind passed here does not change the array it makes.
         Object outcome = CombineKt.combineInternal(collector, flows, new CookingFlowArrayFactory(flows, 1), new SettingsResolver(this.owner, null), completion);
         // Passes the suspension marker back unchanged so the caller suspends as well; any other
         // outcome is reported as Unit.
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 1: {
         Flow[] flows = this.flows;
         Object outcome = CombineKt.combineInternal(collector, flows, new CookingFlowArrayFactory(flows, 2), new SettingsBatchCollector(this.owner, null), completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      default: {
         Flow[] flows = this.flows;
         Object outcome = CombineKt.combineInternal(collector, flows, new CookingFlowArrayFactory(flows, 3), new CombineTransform(null, this.owner, 9), completion);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      }
   }
}
