/*
 * Holds one FlowViewModel in a final field set once at construction.
 */
package app.session2;

import app.viewmodel2.FlowViewModel;

public final class StoreHolder {
      public final FlowViewModel store;
   
      public StoreHolder(FlowViewModel store) {
         super();
         this.store = store;
      }
   }
