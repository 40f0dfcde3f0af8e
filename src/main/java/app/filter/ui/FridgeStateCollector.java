/*
 * Feeds two kinds of flow values into a FilterViewModel, chosen by index. With index 0 it takes
 * app state updates, keeps only a fridge appliance, stores it, derives the authentication state
 * and publishes a fresh UI state. With any other index it takes store effects and routes air and
 * water filter reset progress and completion to the view model's loading and result handlers. Each
 * emit returns Unit at once without suspending.
 */
package app.filter.ui;

import app.fridge.control.AirFilterResetFinished;
import app.fridge.control.AirFilterResetting;
import app.fridge.control.WaterFilterResetFinished;
import app.fridge.control.WaterFilterResetting;
import app.coldstorage.AuthState;
import app.coldstorage.FilterMedium;
import app.coldstorage.FridgeAppliance;
import app.coldstorage.WaterFilterInfo;
import app.care.debugmenu.AppState;
import app.wellbeing.reducer.CareStoreEffect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FridgeStateCollector implements FlowCollector {
    // 0 collects app state updates, any other value collects filter reset effects.
    public final int index;
    public final FilterViewModel viewModel;

    public FridgeStateCollector(FilterViewModel filterViewModel, int i) {
        this.index = i;
        this.viewModel = filterViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.index) {
            case 0:
                // The floorplan state may hold any value; anything that is not a FridgeAppliance
                // becomes null and the update is ignored, leaving the view model as it was.
                AppState appState = (AppState) value;
                Object applianceStateChange = appState.getFloorplanState();
                if (!(applianceStateChange instanceof FridgeAppliance)) {
                    applianceStateChange = null;
                }
                FridgeAppliance newAppliance = (FridgeAppliance) applianceStateChange;
                // Stays null unless the water filter is selected and present, so an air filter
                // selection or a missing water filter clears the auth state.
                AuthState authState = null;
                if (newAppliance != null) {
                    FilterViewModel filterViewModel = this.viewModel;
                    // The appliance and then the auth state are stored before the UI state is set,
                    // so those fields already hold the new values when observers of _uiState see
                    // the update.
                    filterViewModel.setAppliance(newAppliance);
                    // The filter type is private to the view model; createUiState picks the selected
                    // filter by it, so the water filter is selected exactly for the water type.
                    if (filterViewModel.createUiState(newAppliance) != null && filterViewModel.getSelectedFilter() == newAppliance.getWaterFilter()) {
                        WaterFilterInfo waterFilterInfo = newAppliance.getWaterFilter();
                        if (waterFilterInfo != null) {
                            authState = waterFilterInfo.filterAuthenticState;
                        }
                    }
                    filterViewModel.setAuthState(authState);
                    filterViewModel.get_uiState().setValue(filterViewModel.createUiState(newAppliance));
                }
                return Unit.INSTANCE;
            default:
                // Values that are none of the four reset effect types reach the last branch and
                // are ignored.
                CareStoreEffect update = (CareStoreEffect) value;
                boolean z = update instanceof AirFilterResetting;
                FilterViewModel filterViewModel = this.viewModel;
                if (z) {
                    // Resetting effects only pass whether the reset came from the guide; air and
                    // water share the same loading handler, just as both finished effects share
                    // the result handler.
                    FilterViewModel.onLoadingChanged(filterViewModel, ((AirFilterResetting) update).resetFilterFromGuide);
                    return Unit.INSTANCE;
                } else if (update instanceof AirFilterResetFinished) {
                    AirFilterResetFinished airFilterResetFinished = (AirFilterResetFinished) update;
                    FilterViewModel.onFilterResult(filterViewModel, airFilterResetFinished.isResetFilterFromGuide(), airFilterResetFinished.getResult());
                    return Unit.INSTANCE;
                } else if (update instanceof WaterFilterResetting) {
                    FilterViewModel.onLoadingChanged(filterViewModel, ((WaterFilterResetting) update).resetFilterFromGuide);
                    return Unit.INSTANCE;
                } else if (update instanceof WaterFilterResetFinished) {
                    WaterFilterResetFinished waterFilterResetFinished = (WaterFilterResetFinished) update;
                    FilterViewModel.onFilterResult(filterViewModel, waterFilterResetFinished.isResetFilterFromGuide(), waterFilterResetFinished.getResult());
                    return Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
        }
    }
}
