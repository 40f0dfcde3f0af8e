package app.actions5;

import app.pelrovo.ui2.TankSelectionViewModel;
import app.state.Navigate;
import app.navigation13.PelrovoMenuDestination;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Callback that routes the tank selection screen to one of two pelrovo destinations through the
 * view model.
 */
public final class ActionInvoker implements Function0 {

   // 0 navigates to the menu, any other value to the disabled destination
   public final int mode;
   public final TankSelectionViewModel viewModel;

   public ActionInvoker(TankSelectionViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Both branches pass the same use case, so only the destination differs between modes.
      TankSelectionViewModel viewModel = this.viewModel;
      switch(this.mode) {
      case 0:
         viewModel.handleNavigation(new Navigate(PelrovoMenuDestination.MENU), viewModel.tankUseCase);
         break;
      // Any mode other than 0 falls here, so an unexpected value still navigates, to the disabled
      // destination.
      default:
         viewModel.handleNavigation(new Navigate(PelrovoMenuDestination.DISABLED), viewModel.tankUseCase);
      }

      return Unit.INSTANCE;
   }
}
