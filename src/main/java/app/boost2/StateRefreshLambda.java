/*
 * Coroutine body that asks the store to process a boost command for the mode currently selected in
 * a BoostViewModel's UI state. As with the other suspend lambdas here, invoke makes a new instance
 * via create and runs invokeSuspend directly, discarding its return value.
 */
package app.boost2;

import kotlinx.coroutines.CoroutineScope;

import app.fridge.control.ProcessBoostModeCommand;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

public final class StateRefreshLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final BoostViewModel viewModel;

  public StateRefreshLambda(BoostViewModel viewModel, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    StateRefreshLambda lambda = (StateRefreshLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new StateRefreshLambda(this.viewModel, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    HomeScreenKt.throwIfFailed(obj);
    BoostViewModel vm = this.viewModel;
    // The selected mode is read from getUiState when the body runs, not captured at construction,
    // so a selection changed after launch is the one sent.
    vm.storeViewModel.dispatch(new ProcessBoostModeCommand(vm.getUiState().selectedBoostMode));
    return Unit.INSTANCE;
  }
}
