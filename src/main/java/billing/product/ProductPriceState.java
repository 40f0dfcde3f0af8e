/*
 * Holds a ScheduledWorkHolder as product and a FlowViewModel as priceFormatter, both set once in
 * the constructor.
 */
package billing.product;

import app.connectivity2.ScheduledWorkHolder;
import app.viewmodel2.FlowViewModel;

public final class ProductPriceState {

   public final ScheduledWorkHolder product;
   public final FlowViewModel priceFormatter;

   public ProductPriceState(ScheduledWorkHolder product, FlowViewModel priceFormatter) {
      this.product = product;
      this.priceFormatter = priceFormatter;
   }
}
