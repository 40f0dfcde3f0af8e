/*
 * Coroutine body that starts a convertible mode change. It writes a view state copy with the first
 * flag true, dispatches SetFreezerTemperatureChanging(true) when a temperature change must follow,
 * and then sends the mode as a BuildAndSendCommand. CavityStateCollector handles the matching
 * FreezerConvertibleStateUpdateFinished effect. On success it sends the held temperature under the
 * same condition; on failure it restores the old mode.
 */
package app.coldstorage3;

import app.actions2.ActionViewModel;
import app.coldstorage.CavityMode;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.fridge.control.BuildAndSendCommand;
import app.fridge.control.SetFreezerTemperatureChanging;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.screens2.HomeScreenKt;

import componentvalue.OptionKey;

/**
 * Marks the sheet as busy and sends the selected freezer convertible state to the store.
 */
public final class ModeSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemperatureBottomSheetViewModel viewModel;

    public ModeSyncContinuation(TemperatureBottomSheetViewModel temperatureBottomSheetViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = temperatureBottomSheetViewModel;
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        ModeSyncContinuation modeSync = (ModeSyncContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        modeSync.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ModeSyncContinuation(this.viewModel, continuation);
    }

    public final Object invokeSuspend(Object t) {
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(t);
        TemperatureBottomSheetViewModel vm = this.viewModel;
        // Written first so that the later reads of getUiState see this copy.
        TemperatureBottomSheetViewState newUiState = TemperatureBottomSheetViewState.copy(vm.getUiState(), true, false, false, null, false, false, false, 0, 0, 0, 0, 0, null, null, null, false, null, null, 1048574);
        vm.uiState.setValue(newUiState);
        CavityMode convertibleState = vm.getUiState().convertibleState;
        CavityMode modeFreezer = CavityMode.MODE_FREEZER;
        ActionViewModel storeViewModel = vm.storeViewModel;
        // The condition is true only for MODE_FREEZER with a selected temperature that differs
        // from that mode's default. For example, a default of -18 and a choice of -20 dispatches
        // it; a choice of -18 does not.
        if (convertibleState == modeFreezer && vm.getUiState().userSelectedTemperature != CavityMode.MODE_FREEZER.getSettings().getTemperature()) {
            storeViewModel.dispatch(new SetFreezerTemperatureChanging(true));
        }
        OptionKey optionKey = OptionKey.FreezerConvertibleState;
        CavityMode value = vm.getUiState().convertibleState;
        // The mode travels as its enum name under the FreezerConvertibleState key; no chosen mode
        // sends null.
        storeViewModel.dispatch(new BuildAndSendCommand(optionKey.getValue(), value != null ? value.name() : null));
        return Unit.INSTANCE;
    }
}
