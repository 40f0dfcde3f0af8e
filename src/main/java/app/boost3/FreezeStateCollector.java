/*
 * Collects one of two flows into a BoostViewModel, with the handling chosen by kind. Kind 0 takes
 * AppState values: when the floorplan state is a FridgeAppliance, it stores that appliance as the
 * view model's settings and publishes a state built from it. Any other kind takes CareStoreEffect
 * values and updates boostState and, on some results, messageState. Both branches write the view
 * model's shared boostState, so the most recent emission from either flow decides what it holds.
 * Each emit returns Unit directly and never suspends.
 */
package app.boost3;

import app.coldstorage.FridgeAppliance;

import kotlinx.coroutines.flow.FlowCollector;

import app.care.debugmenu.AppState;

import app.fridge.control.BoostNeedsFreezeDialog;
import app.fridge.control.BoostRequested;
import app.fridge.control.BoostUpdateFinished;

import app.uievent.ShowMessage;

import app.wellbeing.reducer.CareStoreEffect;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class FreezeStateCollector implements FlowCollector {

    /**
     * A kind of 0 expects AppState values and any other value expects CareStoreEffect values, so
     * the collector must be attached to the matching flow or the cast in emit throws
     * ClassCastException.
     */
    public final int kind;

    public final BoostViewModel viewModel;


    public FreezeStateCollector(BoostViewModel viewModel, int kind) {

        this.kind = kind;

        this.viewModel = viewModel;
    }


    @Override
    public final Object emit(Object object, Continuation continuation) {

        // There is one switch per emission, and it has no shared state beyond the view model
        // fields it writes.
        switch (this.kind) {


            case 0:


                AppState appState = (AppState) object;

                Object floorplanState = appState.getFloorplanState();
                // A floorplan state of any other type, or null, is treated as absent, so the
                // emission changes nothing and Unit is still returned.
                if (!(floorplanState instanceof FridgeAppliance)) {
                    floorplanState = null;
                }
                Unit unit = Unit.INSTANCE;

                if (floorplanState != null) {


                    // Settings are stored before the new state is built and published, so settings
                    // and boostState refer to the same appliance afterward.
                    this.viewModel.settings = (FridgeAppliance) floorplanState;

                    BoostBottomSheetViewState stateValue = viewModel.createState((FridgeAppliance) floorplanState);


                    viewModel.boostState.setValue(stateValue);


                }
                Unit result = unit;


                return result;


            default:


                // Only BoostRequested and BoostUpdateFinished are acted on; every other effect
                // type passes both tests and leaves all state untouched.
                CareStoreEffect careStoreEffect = (CareStoreEffect) object;

                boolean requested = careStoreEffect instanceof BoostRequested;


                if (requested) {


                    // A boost request copies the current state with true as its first argument,
                    // and the finished branch below copies it back with false, so the two effects
                    // bracket one boost update.
                    BoostBottomSheetViewState stateValue =
                            BoostBottomSheetViewState.copy(viewModel.getState(), true, false, null, 0L, false, false, false, false, 254);


                    viewModel.boostState.setValue(stateValue);


                } else if (careStoreEffect instanceof BoostUpdateFinished) {

                    BoostUpdateFinished boostUpdateFinished = (BoostUpdateFinished) careStoreEffect;


                    // A BoostNeedsFreezeDialog result asks for the freeze dialog, and every other
                    // result instead publishes a copy of the current ShowMessage with both leading
                    // flags true.
                    if (boostUpdateFinished.result instanceof BoostNeedsFreezeDialog) {

                        BoostBottomSheetViewState boostBottomSheetViewState = viewModel.getState();

                        // isVisible is read before the state is reset below, so the dialog opens
                        // only if the sheet was showing while the update ran.
                        if (boostBottomSheetViewState.isVisible) {
                            viewModel.showFreezeDialog();
                        }
                    } else {


                        ShowMessage showMessage = ShowMessage.copy(viewModel.getShowMessage(), true, true, null, null, 28);


                        viewModel.messageState.setValue(showMessage);


                    }

                    // This reset runs for every BoostUpdateFinished, whatever its result, and
                    // comes after the dialog or message step.
                    BoostBottomSheetViewState stateValue =
                            BoostBottomSheetViewState.copy(viewModel.getState(), false, false, null, 0L, false, false, false, false, 254);


                    viewModel.boostState.setValue(stateValue);
                }


                return Unit.INSTANCE;
        }
    }
}
