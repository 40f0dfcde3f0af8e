/*
 * Flow collector whose two kinds feed a filter-guide view model. Kind 0 takes app-state updates:
 * when the floorplan state holds a fridge appliance, it stores the appliance on the view model,
 * rebuilds the view state from it and publishes that state. Any other kind takes store effects.
 * Filter-reset starts that come from the guide update the current state, and filter-reset results
 * go to the view model's companion handler. Failed ice-maker updates raise a save-failed message.
 * Neither kind suspends, and each emit returns Unit.
 */
package app.fridge.control2;

import kotlinx.coroutines.flow.FlowCollector;

import app.api.Keys;
import app.api.TextKey;

import app.coldstorage.FridgeAppliance;

import app.connectivity2.ResourceStrings;

import app.fridge.control.AirFilterResetFinished;
import app.fridge.control.AirFilterResetting;
import app.fridge.control.CommandError;
import app.fridge.control.IceMakerUpdateFinished;
import app.fridge.control.WaterFilterResetFinished;
import app.fridge.control.WaterFilterResetting;

import app.care.debugmenu.AppState;

import app.uievent.ShowMessage;

import app.wellbeing.reducer.CareStoreEffect;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FridgeEventHandler implements FlowCollector {
    public final /* synthetic */ int kind;
    public final /* synthetic */ HowToChangeFridgeFilterViewModel viewModel;

    public /* synthetic */ FridgeEventHandler(HowToChangeFridgeFilterViewModel howToChangeFridgeFilterViewModel, int i) {
        this.kind = i;
        this.viewModel = howToChangeFridgeFilterViewModel;
    }

    @Override // aC.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        HowToChangeFridgeFilterViewState buildViewState;
        switch (this.kind) {
            case 0:
                AppState appState = (AppState) obj;
                Object floorplanState = appState.getFloorplanState();
                // The cast is guarded by instanceof, so any other floorplan state becomes null and
                // the update is dropped.
                FridgeAppliance fridgeAppliance = (FridgeAppliance) (!(floorplanState instanceof FridgeAppliance) ? null : floorplanState);
                Unit unit = Unit.INSTANCE;
                if (fridgeAppliance != null) {
                    HowToChangeFridgeFilterViewModel howToChangeFridgeFilterViewModel = this.viewModel;
                    // The appliance is stored before the view state is built from it and
                    // published.
                    howToChangeFridgeFilterViewModel.setAppliance(fridgeAppliance);
                    HowToChangeFridgeFilterViewState buildViewState2 = howToChangeFridgeFilterViewModel.buildViewState(fridgeAppliance);
                    howToChangeFridgeFilterViewModel.getStateHolder().setValue(buildViewState2);
                }
                return unit;
            default:
                CareStoreEffect effect = (CareStoreEffect) obj;
                if (effect instanceof AirFilterResetting) {
                    // Only resets started from the guide change the screen state; other resets
                    // leave the view model untouched.
                    if (((AirFilterResetting) effect).resetFilterFromGuide) {
                        HowToChangeFridgeFilterViewModel howToChangeFridgeFilterViewModel2 = this.viewModel;
                        // Copies the current state with true as the first argument and the
                        // remaining arguments as given.
                        buildViewState = HowToChangeFridgeFilterViewStateCopy.copy(howToChangeFridgeFilterViewModel2.currentState(), true, null, null, null, false, false, null, false, 254);
                        howToChangeFridgeFilterViewModel2.getStateHolder().setValue(buildViewState);
                    } else {
                        this.viewModel.getClass();
                    }
                } else if (effect instanceof AirFilterResetFinished) {
                    AirFilterResetFinished airFilterResetFinished = (AirFilterResetFinished) effect;
                    // Air and water results share the same companion handler, which receives the
                    // guide flag and the command result.
                    HowToChangeFridgeFilterViewModel.Companion.handleResetResult(this.viewModel, airFilterResetFinished.isResetFilterFromGuide(), airFilterResetFinished.getResult());
                } else if (effect instanceof WaterFilterResetting) {
                    // Handled the same way as the air filter start.
                    if (((WaterFilterResetting) effect).resetFilterFromGuide) {
                        HowToChangeFridgeFilterViewModel howToChangeFridgeFilterViewModel3 = this.viewModel;
                        buildViewState = HowToChangeFridgeFilterViewStateCopy.copy(howToChangeFridgeFilterViewModel3.currentState(), true, null, null, null, false, false, null, false, 254);
                        howToChangeFridgeFilterViewModel3.getStateHolder().setValue(buildViewState);
                    } else {
                        this.viewModel.getClass();
                    }
                } else if (effect instanceof WaterFilterResetFinished) {
                    WaterFilterResetFinished waterFilterResetFinished = (WaterFilterResetFinished) effect;
                    HowToChangeFridgeFilterViewModel.Companion.handleResetResult(this.viewModel, waterFilterResetFinished.isResetFilterFromGuide(), waterFilterResetFinished.getResult());
                } else if (effect instanceof IceMakerUpdateFinished) {
                    IceMakerUpdateFinished iceMakerUpdateFinished = (IceMakerUpdateFinished) effect;
                    // Only a CommandError result produces feedback; successful ice-maker updates
                    // are ignored here.
                    if (iceMakerUpdateFinished.result instanceof CommandError) {
                        TextKey textKey = Keys.keyOf("snackbar_save_failed");
                        HowToChangeFridgeFilterViewModel howToChangeFridgeFilterViewModel4 = this.viewModel;
                        ShowMessage showMessage2 = howToChangeFridgeFilterViewModel4.getShowMessage();
                        howToChangeFridgeFilterViewModel4.getLanguageService().getClass();
                        // The current message is copied with both flags set to true and the
                        // localized save-failed text, then published through showMessageState.
                        ShowMessage showMessage3 = ShowMessage.copy(showMessage2, true, true, ResourceStrings.getString2(textKey), null, 20);
                        howToChangeFridgeFilterViewModel4.showMessageState.setValue(showMessage3);
                    }
                }
                // Effects of any other type pass through without any change.
                return Unit.INSTANCE;
        }
    }
}
