/*
 * Keeps the fridge settings screen state in step with the store, for two kinds of flow. Kind 0
 * collects AppState values and rebuilds the whole view state whenever the floorplan state is a
 * FridgeAppliance. Any other kind collects CareStoreEffect values and acts only on accent-light or
 * sabbath-mode results that are CommandError. In that case the field the coroutine set in advance
 * is put back to the old on/off value carried in the error, and the view model's message state is
 * set to show a message. Successful results and other effects leave the state as it is.
 */
package app.elvinor;

import app.care.debugmenu.AppState;

import app.coldstorage.FridgeAppliance;
import app.coldstorage.PowerState;

import app.fridge.control.AccentLightUpdateFinished;
import app.fridge.control.CommandError;
import app.fridge.control.SabbathModeUpdateFinished;

import app.logging5.LoggerFactory;

import app.uievent.ShowMessage;

import app.wellbeing.reducer.CareStoreEffect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CheckoutEventCollector implements FlowCollector {
    public final ElviNorViewModel viewModel;
    /**
     * Chooses the branch in emit: 0 for AppState, anything else for CareStoreEffect.
     */
    public final int kind;

    public CheckoutEventCollector(ElviNorViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object floorplanState = ((AppState) value).getFloorplanState();
                // A floorplan state of any other type, or null, gives null here, and the current
                // state is then left unchanged.
                FridgeAppliance fridgeAppliance = floorplanState instanceof FridgeAppliance ? (FridgeAppliance) floorplanState : null;
                Unit unit = Unit.INSTANCE;
                if (fridgeAppliance != null) {
                    ElviNorViewModel viewModel = this.viewModel;
                    // buildViewState derives every field from the appliance, so this replaces any
                    // optimistic value set earlier.
                    ElviNorSettingsViewState newState = viewModel.buildViewState(fridgeAppliance);
                    viewModel.state.setValue(newState);
                }
                return unit;
            }
            default: {
                CareStoreEffect careStoreEffect = (CareStoreEffect) value;
                ElviNorViewModel viewModel = this.viewModel;
                if (careStoreEffect instanceof AccentLightUpdateFinished) {
                    LoggerFactory result = ((AccentLightUpdateFinished) careStoreEffect).getResult();
                    // Only a CommandError result is handled; other results keep the value that was
                    // already shown.
                    if (result instanceof CommandError) {
                        ElviNorSettingsViewState currentState = viewModel.getState();
                        Object oldDataState = ((CommandError) result).getOldDataState();
                        PowerState powerState;
                        // When the old data state is not a PowerState, the restored value is null
                        // rather than a guessed on or off.
                        if (oldDataState instanceof PowerState) {
                            powerState = (PowerState) oldDataState;
                        } else {
                            powerState = null;
                        }
                        // Puts the accent-light field back to powerState.isOn(); for example, a
                        // failed switch-on whose old state was off sets the field back to false.
                        ElviNorSettingsViewState newState = ElviNorSettingsViewState.copy$default(currentState, false, powerState != null ? Boolean.valueOf(powerState.isOn()) : null, null, 11);
                        viewModel.state.setValue(newState);
                        // Copies the current message with its first two flags set to true, keeping
                        // the other fields through the mask.
                        ShowMessage message = ShowMessage.copy(viewModel.getShowMessage(), true, true, null, null, 28);
                        viewModel.getMessageState().setValue(message);
                    }
                } else if (careStoreEffect instanceof SabbathModeUpdateFinished) {
                    LoggerFactory result = ((SabbathModeUpdateFinished) careStoreEffect).result;
                    if (result instanceof CommandError) {
                        ElviNorSettingsViewState currentState = viewModel.getState();
                        Object oldDataState = ((CommandError) result).getOldDataState();
                        PowerState powerState;
                        if (oldDataState instanceof PowerState) {
                            powerState = (PowerState) oldDataState;
                        } else {
                            powerState = null;
                        }
                        // Same undo as the accent-light case, but the old value goes into the
                        // sabbath-mode field.
                        ElviNorSettingsViewState newState = ElviNorSettingsViewState.copy$default(currentState, false, null, powerState != null ? Boolean.valueOf(powerState.isOn()) : null, 7);
                        viewModel.state.setValue(newState);
                        ShowMessage message = ShowMessage.copy(viewModel.getShowMessage(), true, true, null, null, 28);
                        viewModel.getMessageState().setValue(message);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
