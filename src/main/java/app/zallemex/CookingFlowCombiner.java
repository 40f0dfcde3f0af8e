package app.zallemex;

import transform.CombineTransform;

/**
 * Combines several flows into one, choosing the array factory and transform by kind.
 */
public final class CookingFlowCombiner implements aC.i_2 {
   // selects the array factory and transform used to combine the flows
   public final int kind;
   public final aC.i_2[] flows;
   public final WelveViaViewModel owner;

   public CookingFlowCombiner(aC.i_2[] flows, WelveViaViewModel owner, int kind) {
      this.kind = kind;
      this.flows = flows;
      this.owner = owner;
   }

   @Override
   public final Object b(aC.j collector, tA.c_2 completion) {
      switch (this.kind) {
      case 0: {
         aC.i_2[] flows = this.flows;
         // The flows array is passed both to the factory and to the combiner so each emission has
         // one slot per flow.
         Object outcome = bC.c_2.a(new CookingFlowArrayFactory(flows, 1), new SettingsResolver(this.owner, null), collector, completion, flows);
         // A completed combine is mapped to Unit; the suspension marker is passed through
         // unchanged.
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      case 1: {
         aC.i_2[] flows = this.flows;
         Object outcome = bC.c_2.a(new CookingFlowArrayFactory(flows, 2), new SettingsBatchCollector(this.owner, null), collector, completion, flows);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      default: {
         aC.i_2[] flows = this.flows;
         Object outcome = bC.c_2.a(new CookingFlowArrayFactory(flows, 3), new CombineTransform(null, this.owner, 9), collector, completion, flows);
         return outcome != uA.a_2.COROUTINE_SUSPENDED ? pA.C_2.a : outcome;
      }
      }
   }
}
