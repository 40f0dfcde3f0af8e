/*
 * Flow collector whose behaviour is chosen by variant: 0 reads AppState values and caches the
 * floorplan's fridge appliance on the BoostViewModel, while any other value reacts to boost
 * effects by updating the view model's boost, navigation and message state holders.
 */
package app.boost2;

import app.care.debugmenu.AppState;

import app.coldstorage.FridgeAppliance;

import app.fridge.control.BoostNavigation;
import app.fridge.control.BoostStarted;
import app.fridge.control.BoostUpdateFinished;

import app.uievent.NavigateTo;
import app.uievent.ShowMessage;

import app.wellbeing.reducer.CareStoreEffect;

import kotlin.Unit;

public final class ViewStateUpdater implements kotlinx.coroutines.flow.FlowCollector {

  /**
   * 0 selects the AppState branch; every other value expects CareStoreEffect items, and an item of
   * the wrong type fails the cast.
   */
  public final int variant;

  public final BoostViewModel viewModel;

  public ViewStateUpdater(BoostViewModel viewModel, int variant) {
    this.variant = variant;
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
    int variant = this.variant;
    BoostViewModel vm = viewModel;

    if (variant != 0) {
      // Boost effects: toggle the running flag and publish the outcome
      CareStoreEffect careStoreEffect = (CareStoreEffect) obj;
      boolean started = careStoreEffect instanceof BoostStarted;
      RunningBoostViewState boostState;
      if (started) {
        boostState = BoostState.copy(vm.getUiState(), true, null, 6);
        vm.boostState.setValue(boostState);
      } else if (careStoreEffect instanceof BoostUpdateFinished) {
        Object result = ((BoostUpdateFinished) careStoreEffect).result;
        if (result instanceof BoostNavigation) {
          NavigateTo navigateTo = NavigateTo.copy(vm.getNavigateTo(), true, null, null, false, null, null, 62);
          vm.navigateToState.setValue(navigateTo);
        } else {
          ShowMessage showMessage = ShowMessage.copy(vm.getShowMessage(), true, true, null, null, 28);
          vm.showMessageState.setValue(showMessage);
        }
        boostState = BoostState.copy(vm.getUiState(), false, null, 6);
        vm.boostState.setValue(boostState);
      }
    } else {
      // Floorplan updates: remember the latest fridge appliance
      FridgeAppliance appliance = ((AppState) obj).getFloorplanState();
      if (!(appliance instanceof FridgeAppliance)) {
        appliance = null;
      }
      // Only a non-null appliance replaces boostSession, so an AppState without one keeps the last
      // cached session.
      if (appliance != null) {
        vm.boostSession = appliance;
      }
    }
    return Unit.INSTANCE;
  }
}
