package app.zallemex;

/**
 * Creates the per-emission array used when combining flows, sized to the number of flows.
 */
public final class CookingFlowArrayFactory implements DA.a_2 {
   public final int kind;
   public final aC.i_2[] flows;

   public CookingFlowArrayFactory(aC.i_2[] flows, int kind) {
      this.kind = kind;
      this.flows = flows;
   }

   @Override
   public final Object invoke() {
      // one slot per combined flow
      switch (this.kind) {
      // All kinds build the same array; a combine of three flows gets three slots.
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
