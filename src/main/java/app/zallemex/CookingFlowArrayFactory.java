/*
 * Supplies a fresh array with one slot per flow, and CookingFlowCombiner hands it to
 * combineInternal as the array factory.
 */
package app.zallemex;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class CookingFlowArrayFactory implements Function0 {
   public final int kind;
   public final Flow[] flows;

   public CookingFlowArrayFactory(Flow[] flows, int kind) {
      this.kind = kind;
      this.flows = flows;
   }

   @Override
   public final Object invoke() {
      // one slot per combined flow
      switch (this.kind) {
      // Every kind gives the same result, a new Object array of flows.length; three flows give
      // Object[3], and an empty flows array gives Object[0].
      case 0:
         return new Object[this.flows.length];
      case 1:
         return new Object[this.flows.length];
      case 2:
         return new Object[this.flows.length];
      default:
         return new Object[this.flows.length];
      }
   }
}
