/*
 * Runs when the sheet's selection is to be applied. For the freezer cavity it first compares the
 * sheet's convertible mode with the one the current appliance reports. Only when they match, or
 * for any other cavity, does it dispatch a ProcessTemperatureCommand. When the modes differ it
 * rewrites the view state and returns without sending anything. The view model's appliance field
 * must already be set, which CavityStateCollector does when an appliance arrives.
 */
package app.coldstorage3;

import app.coldstorage.CavityMode;
import app.coldstorage.CavityType;
import app.coldstorage.FridgeCavity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.fridge.control.ProcessTemperatureCommand;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.screens2.HomeScreenKt;

/**
 * Updates the sheet when the freezer's convertible mode differs from the appliance; otherwise sends the temperature command.
 */
public final class CavityModeCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared with each copy made by create, so every run reads and writes the same view model.
     */
    public final TemperatureBottomSheetViewModel viewModel;

    public CavityModeCheckContinuation(TemperatureBottomSheetViewModel temperatureBottomSheetViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = temperatureBottomSheetViewModel;
    }

    /**
     * Builds a fresh instance through create and runs its body at once with Unit. The scope
     * argument is only cast, never read, and the result is always Unit.
     */
    public final Object invoke(Object coroutineScope, Object continuation) {
        CavityModeCheckContinuation modeCheck = (CavityModeCheckContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        modeCheck.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new CavityModeCheckContinuation(this.viewModel, continuation);
    }

    public final Object invokeSuspend(Object t) {
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(t);
        TemperatureBottomSheetViewModel vm = this.viewModel;
        Unit unit = Unit.INSTANCE;
        // The mode comparison applies only to the freezer cavity; a chill sheet goes straight to
        // the command below.
        if (vm.getUiState().cavityType == CavityType.FreezerCavity) {
            CavityMode convertible = vm.getUiState().convertibleState;
            FridgeCavity freezerCavity = vm.appliance.freezerCavity;
            // True when the modes differ. A missing freezer cavity counts as null, so a null sheet
            // mode with no freezer cavity counts as a match and falls through to the command. For
            // example, sheet MODE_REFRIGERATOR against appliance MODE_FREEZER takes the early
            // return.
            boolean isConvertible = convertible != (freezerCavity != null ? freezerCavity.convertibleState : null);
            boolean isRef = vm.getUiState().convertibleState == CavityMode.MODE_REFRIGERATOR;
            if (isConvertible) {
                TemperatureBottomSheetViewState newUiState = TemperatureBottomSheetViewState.copy(vm.getUiState(), false, false, false, null, false, false, false, 0, 0, 0, 0, 0, null, null, null, isRef, null, null, 917503);
                vm.uiState.setValue(newUiState);
                // Reads the state set just above, so the check sees the new copy. getStateFlow is
                // called only when no alert dialog is visible and a mode is chosen, and its result
                // is not kept.
                if (!vm.getUiState().isConvertibleFreezerAlertDialogVisible && vm.getUiState().convertibleState != null) {
                    vm.getStateFlow();
                }
                return unit;
            }
        }
        // The command carries the cavity and the temperature the user picked, both taken from the
        // current view state.
        ProcessTemperatureCommand sendCommand = new ProcessTemperatureCommand(vm.getUiState().cavityType, vm.getUiState().userSelectedTemperature);
        vm.storeViewModel.dispatch(sendCommand);
        return unit;
    }
}
