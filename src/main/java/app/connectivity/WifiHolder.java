/*
 * Holds a view model and a mutable coroutine scope, which stays null until something assigns it.
 */
package app.connectivity;

import kotlinx.coroutines.CoroutineScope;

import app.viewmodel2.FlowViewModel;

public final class WifiHolder {
   public CoroutineScope sessionState;
   public final FlowViewModel viewModel;

   public WifiHolder(FlowViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
