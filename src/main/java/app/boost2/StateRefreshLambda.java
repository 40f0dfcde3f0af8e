package app.boost2;

import XB.z_2;

import app.fridge.control.ProcessBoostModeCommand;

import app.screens2.HomeScreenKt;

import pA.C_2;

/**
 * Coroutine body that re-dispatches the currently selected boost mode to the store.
 */
public final class StateRefreshLambda extends vA.i_2 implements DA.n_2 {

  public final BoostViewModel viewModel;

  public StateRefreshLambda(BoostViewModel viewModel, tA.c_2 continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    StateRefreshLambda lambda = (StateRefreshLambda) n((z_2) obj, (tA.c_2) obj2);
    C_2 unit = C_2.a;
    lambda.s(unit);
    return unit;
  }

  @Override
  public final tA.c_2 n(Object obj, tA.c_2 continuation) {
    return new StateRefreshLambda(this.viewModel, continuation);
  }

  @Override
  public final Object s(Object obj) {
    uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
    HomeScreenKt.throwIfFailed(obj);
    BoostViewModel vm = this.viewModel;
    // Reads the mode at run time, not at creation, so the latest selection is sent.
    vm.storeViewModel.dispatch(new ProcessBoostModeCommand(vm.getUiState().selectedBoostMode));
    return C_2.a;
  }
}
