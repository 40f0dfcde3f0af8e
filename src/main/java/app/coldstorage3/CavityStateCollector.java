/*
 * One collector class serves two flows, chosen by kind. Kind 0 takes AppState values: it keeps the
 * latest FridgeAppliance on the view model, rebuilds the view state from it and launches
 * HolidayHeaderContinuation. Any other kind takes CareStoreEffect values and reacts to three
 * effect types: filter reset done, temperature update finished and convertible state update
 * finished. On errors it restores old values from the CommandError and raises the message; on
 * success it may dispatch follow-up commands. Other effect types change nothing.
 */
package app.coldstorage3;

import androidx.lifecycle.ViewModelKt;

import app.care.debugmenu.AppState;
import app.coldstorage.CavityMode;
import app.coldstorage.CavityModeParser;
import app.coldstorage.FridgeAppliance;
import kotlin.coroutines.Continuation;
import app.coroutine5.CloudFactory;
import kotlinx.coroutines.flow.FlowCollector;
import app.fridge.control.CommandError;
import app.fridge.control.FilterResettingComplete;
import app.fridge.control.FreezerConvertibleStateUpdateFinished;
import app.fridge.control.ProcessTemperatureCommand;
import app.fridge.control.SetFreezerTemperatureChanging;
import app.fridge.control.TemperatureUpdateFinished;
import app.lang.IllegalStateError;
import kotlin.Unit;
import app.logging5.LoggerFactory;
import app.uievent.ShowMessage;
import app.wellbeing.reducer.CareStoreEffect;

/**
 * kind 0 collects the app state into the sheet's view state; any other kind handles store effects.
 */
public final class CavityStateCollector implements FlowCollector {
    /**
     * Fixed at construction. 0 selects the AppState path, and every other value selects the effect
     * path.
     */
    public final int kind;
    public final TemperatureBottomSheetViewModel viewModel;

    public CavityStateCollector(TemperatureBottomSheetViewModel temperatureBottomSheetViewModel, int i) {
        this.kind = i;
        this.viewModel = temperatureBottomSheetViewModel;
    }

    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
        case 0: {
            AppState appState = (AppState) value;
            boolean booleanValue = appState.fridgeApplianceState.isAvailable;
            TemperatureBottomSheetViewModel temperatureBottomSheetViewModel = this.viewModel;
            // The availability flag is stored in userSelectedTemperatureChanged. The effect path
            // reads it later to decide whether to dispatch SetFreezerTemperatureChanging(false).
            temperatureBottomSheetViewModel.userSelectedTemperatureChanged = booleanValue;
            Object floorplanState = appState.getFloorplanState();
            // Any floorplan state that is not a FridgeAppliance is treated as absent, so the view
            // state is left as it was.
            if (!(floorplanState instanceof FridgeAppliance))
                floorplanState = null;
            Unit unit = Unit.INSTANCE;
            if (floorplanState != null) {
                FridgeAppliance fridgeAppliance = (FridgeAppliance) floorplanState;
                // Assigned before the launch below because HolidayHeaderContinuation and
                // CavityModeCheckContinuation read vm.appliance.
                temperatureBottomSheetViewModel.appliance = fridgeAppliance;
                TemperatureBottomSheetViewState temperatureBottomSheetViewState = temperatureBottomSheetViewModel.buildViewState(fridgeAppliance);
                temperatureBottomSheetViewModel.uiState.setValue(temperatureBottomSheetViewState);
                temperatureBottomSheetViewModel.updateTitle(false);
                // The header coroutine copies the view state set just above, so it must start
                // after setValue.
                CloudFactory.launch(ViewModelKt.getViewModelScope(temperatureBottomSheetViewModel), null, null, new HolidayHeaderContinuation(temperatureBottomSheetViewModel, null), 3);
            }
            return unit;
        }
        default: {
            TemperatureBottomSheetViewState newUiState;
            CareStoreEffect careStoreEffect = (CareStoreEffect) value;
            boolean z = careStoreEffect instanceof FilterResettingComplete;
            Unit unit2 = Unit.INSTANCE;
            TemperatureBottomSheetViewModel temperatureBottomSheetViewModel2 = this.viewModel;
            if (z) {
                // A finished filter reset only replaces the view state with a copy whose first
                // flag is true.
                newUiState = TemperatureBottomSheetViewState.copy(temperatureBottomSheetViewModel2.getUiState(), true, false, false, null, false, false, false, 0, 0, 0, 0, 0, null, null, null, false, null, null, 1048574);
                temperatureBottomSheetViewModel2.uiState.setValue(newUiState);
            } else {
                boolean z2 = careStoreEffect instanceof TemperatureUpdateFinished;
                Integer num = null;
                String str = null;
                if (z2) {
                    LoggerFactory loggerFactory = ((TemperatureUpdateFinished) careStoreEffect).result;
                    // A failed update shows the info banner, puts back the old temperature if one
                    // was kept and raises the message.
                    if (loggerFactory instanceof CommandError) {
                        Object obj2 = ((CommandError) loggerFactory).oldDataState;
                        temperatureBottomSheetViewModel2.showInfoBanner();
                        if (obj2 instanceof Integer)
                            num = (Integer) obj2;
                        // The old value is used only when it is an Integer. It fills both
                        // temperature slots of the copy, e.g. an old value of 4 gives 4 and 4. A
                        // non-Integer old value leaves the temperature unchanged.
                        if (num != null) {
                            int intValue = num.intValue();
                            TemperatureBottomSheetViewState restoredUiState = TemperatureBottomSheetViewState.copy(temperatureBottomSheetViewModel2.getUiState(), false, false, false, null, false, false, false, intValue, intValue, 0, 0, 0, null, null, null, false, null, null, 1048191);
                            temperatureBottomSheetViewModel2.uiState.setValue(restoredUiState);
                        }
                        // The message flags are set even when no old temperature could be
                        // restored.
                        ShowMessage showMessage = ShowMessage.copy(temperatureBottomSheetViewModel2.getShowMessage(), true, true, null, null, 28);
                        temperatureBottomSheetViewModel2.showMessage.setValue(showMessage);
                    } else if (temperatureBottomSheetViewModel2.getUiState().isVisible) {
                        int temperature;
                        // The reference temperature is read from the range of the sheet's cavity:
                        // recommendedRange for chill, freezerRange for freezer.
                        switch (temperatureBottomSheetViewModel2.getUiState().cavityType) {
                        case ChillCavity:
                            temperature = temperatureBottomSheetViewModel2.recommendedRange.settings.getTemperature();
                            break;
                        case FreezerCavity:
                            temperature = temperatureBottomSheetViewModel2.freezerRange.settings.getTemperature();
                            break;
                        default:
                            // Any cavity type other than the two above stops with
                            // IllegalStateError.
                            throw new IllegalStateError(0);
                        }
                        // Acts only when the range now reads what the user chose. For example, a
                        // range reading 5 against a selection of 5 clears the first flag and shows
                        // the banner; a selection of 6 changes nothing.
                        if (temperature == temperatureBottomSheetViewModel2.getUiState().userSelectedTemperature) {
                            newUiState = TemperatureBottomSheetViewState.copy(temperatureBottomSheetViewModel2.getUiState(), false, false, false, null, false, false, false, 0, 0, 0, 0, 0, null, null, null, false, null, null, 1048574);
                            temperatureBottomSheetViewModel2.uiState.setValue(newUiState);
                            temperatureBottomSheetViewModel2.showInfoBanner();
                            // True when the last AppState reported the appliance as available.
                            if (temperatureBottomSheetViewModel2.userSelectedTemperatureChanged) {
                                SetFreezerTemperatureChanging setFreezerTemperature = new SetFreezerTemperatureChanging(false);
                                temperatureBottomSheetViewModel2.storeViewModel.dispatch(setFreezerTemperature);
                            }
                        }
                    }
                } else if (careStoreEffect instanceof FreezerConvertibleStateUpdateFinished) {
                    LoggerFactory loggerFactory2 = ((FreezerConvertibleStateUpdateFinished) careStoreEffect).result;
                    if (loggerFactory2 instanceof CommandError) {
                        CommandError error = (CommandError) loggerFactory2;
                        temperatureBottomSheetViewModel2.getClass();
                        Object obj3 = error.oldDataState;
                        // Only a String old value can be turned back into a CavityMode.
                        if (obj3 instanceof String) {
                            str = (String) obj3;
                        }
                        if (str != null) {
                            TemperatureBottomSheetViewState uiState = temperatureBottomSheetViewModel2.getUiState();
                            CavityMode.Companion.getClass();
                            CavityMode convertibleState = CavityModeParser.parse(str);
                            int temperature = temperatureBottomSheetViewModel2.freezerRange.settings.getTemperature();
                            // The parsed mode is written back together with the freezer range
                            // temperature, read twice into both temperature slots.
                            TemperatureBottomSheetViewState copy = TemperatureBottomSheetViewState.copy(uiState, false, false, false, null, false, false, false, temperatureBottomSheetViewModel2.freezerRange.settings.getTemperature(), temperature, 0, 0, 0, null, convertibleState, null, false, null, null, 1015423);
                            temperatureBottomSheetViewModel2.uiState.setValue(copy);
                        }
                        ShowMessage showMessage2 = ShowMessage.copy(temperatureBottomSheetViewModel2.getShowMessage(), true, true, null, null, 28);
                        temperatureBottomSheetViewModel2.showMessage.setValue(showMessage2);
                    } else {
                        // After a successful mode change to MODE_FREEZER with a temperature other
                        // than that mode's default, the pending temperature is sent. This pairs
                        // with ModeSyncContinuation, which dispatched
                        // SetFreezerTemperatureChanging(true) under the same condition.
                        if (temperatureBottomSheetViewModel2.getUiState().convertibleState == CavityMode.MODE_FREEZER && temperatureBottomSheetViewModel2.getUiState().userSelectedTemperature != CavityMode.MODE_FREEZER.getSettings().getTemperature()) {
                            ProcessTemperatureCommand processTemperatureCommand = new ProcessTemperatureCommand(temperatureBottomSheetViewModel2.getUiState().cavityType, temperatureBottomSheetViewModel2.getUiState().userSelectedTemperature);
                            temperatureBottomSheetViewModel2.storeViewModel.dispatch(processTemperatureCommand);
                            // Returning here skips the state reset below, so the copy with the
                            // first flag cleared is not written on this path.
                            return unit2;
                        }
                        if (temperatureBottomSheetViewModel2.getUiState().isVisible) {
                            temperatureBottomSheetViewModel2.showInfoBanner();
                        }
                    }
                    // Reached after a convertible error or a success that sent no temperature
                    // command.
                    newUiState = TemperatureBottomSheetViewState.copy(temperatureBottomSheetViewModel2.getUiState(), false, false, false, null, false, false, false, 0, 0, 0, 0, 0, null, null, null, false, null, null, 1048574);
                    temperatureBottomSheetViewModel2.uiState.setValue(newUiState);
                }
            }
            return unit2;
        }
        }
    }
}
