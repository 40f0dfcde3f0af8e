/*
 * Collects two kinds of flow values into a ChillDrinksViewModel, and mode decides which kind. Mode
 * 0 takes AppState snapshots: when the appliance is a fridge with chill-drinks data, it stores the
 * appliance and settings on the model and publishes a freshly built view state. Any other mode
 * takes CareStoreEffect values and reacts to chill-drinks updates starting or finishing by editing
 * the model's view, message and navigation MutableStates. Every call returns Unit without
 * suspending.
 */
package app.appliance.ui;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import app.appliance.model.Appliance;

import app.locale.Country;
import app.locale.Region;

import app.coldstorage.CavitySize;
import app.coldstorage.DrinksTimerState;
import app.coldstorage.FridgeAppliance;
import app.coldstorage.TempLevel;

import app.api.Keys;

import app.care.debugmenu.AppState;

import app.connectivity2.ResourceStrings;

import app.fridge.control.ApplianceUnavailable;
import app.fridge.control.ChillDrinksUpdateFinished;
import app.fridge.control.ChillDrinksUpdateStarted;
import app.fridge.control.CommandError;
import app.fridge.control.FridgeApplianceState;

import app.logging5.LoggerFactory;

import app.uievent.NavigateTo;
import app.uievent.ShowMessage;

import app.wellbeing.reducer.CareStoreEffect;

import app.ui10.ColdStorageSection;

import kotlin.Unit;

public final class ScannerStateCollector implements FlowCollector {
    public final ChillDrinksViewModel target;
    public final int mode;

    public ScannerStateCollector(ChillDrinksViewModel target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                AppState appState = (AppState)value;
                ChillDrinksViewModel model = target;
                Appliance appliance = appState.coreState.applianceState.getAppliance();
                // A non-fridge appliance gives null here, so the whole update is skipped and the
                // previous appliance and view state stay as they were.
                FridgeAppliance fridge = appliance instanceof FridgeAppliance ? (FridgeAppliance) appliance : null;
                Unit result = Unit.INSTANCE;

                if (fridge != null) {
                    model.appliance = fridge;

                    Country country = appState.coreState.userState.country;
                    // A user with no country yields a null region, and createViewState still
                    // receives it.
                    Region region = country != null ? country.region : null;

                    DrinksTimerState drink = fridge.chillDrinksData;
                    // The appliance is stored even when chill-drinks data is missing; only the
                    // settings and the view state wait until data is present.
                    if (drink != null) {
                        model.drinkSettings = drink;
                        FridgeApplianceState fridgeState = appState.fridgeApplianceState;

                        // Values set on the appliance win. The fridge state's drinkSize and
                        // drinkTemperature fill in only where the appliance value is null.
                        CavitySize cavitySize = drink.cavitySize != null ? drink.cavitySize : fridgeState.drinkSize;
                        TempLevel tempLevel = drink.tempLevel != null ? drink.tempLevel : fridgeState.drinkTemperature;

                        ChillDrinksViewState viewState = model.createViewState(region, drink, cavitySize, tempLevel);
                        model.viewState.setValue(viewState);
                    }
                }

                return result;
            default:
                CareStoreEffect effect = (CareStoreEffect)value;
                ChillDrinksViewModel vm = target;
                boolean isStart = effect instanceof ChillDrinksUpdateStarted;

                if (isStart) {
                    // Marks the update as started by copying the current UI state with true as its
                    // first argument.
                    ChillDrinksViewState viewState = ChillDrinksViewState.copy$default(vm.getUiState(), true, false, null, null, null, null, null, null, 0, 0, null, 0, 0.0f, 8190);

                    vm.viewState.setValue(viewState);
                }
                else if (effect instanceof ChillDrinksUpdateFinished) {
                    LoggerFactory result2 = ((ChillDrinksUpdateFinished)effect).result;
                    vm.getClass();

                    // True only for an ApplianceUnavailable result when isZeroState reports the
                    // stored drink settings as not zero; any other result type gives false.
                    boolean isZero = (result2 instanceof ApplianceUnavailable) ? !ColdStorageSection.isZeroState(vm.drinkSettings) : false;
                    boolean isCommandError = result2 instanceof CommandError;

                    MutableState viewState = vm.viewState;

                    // A CommandError shows the save-failed snackbar and clears the first
                    // view-state flag, while the unavailable case navigates away instead. A result
                    // matching neither branch changes nothing, so the flag set when the update
                    // started stays true.
                    if (isCommandError) {
                        vm.resourceStrings.getClass();
                        ShowMessage message = ShowMessage.copy$default(vm.getMessage(), true, true, ResourceStrings.getString2(Keys.keyOf("snackbar_save_failed")), null, 20);
                        vm.messageState.setValue(message);

                        viewState.setValue(ChillDrinksViewState.copy$default(vm.getUiState(), false, false, null, null, null, null, null, null, 0, 0, null, 0, 0.0f, 8190));
                    } else if (isZero) {
                        NavigateTo navigateTo = NavigateTo.copy$default(vm.getNavigation(), true, null, null, false, null, null, 62);
                        vm.navigationState.setValue(navigateTo);

                        viewState.setValue(ChillDrinksViewState.copy$default(vm.getUiState(), false, false, null, null, null, null, null, null, 0, 0, null, 0, 0.0f, 8190));
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
