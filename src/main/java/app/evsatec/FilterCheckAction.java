/*
 * Click handler with two modes chosen by kind. Each mode either raises a dialog flag in the shared
 * MutableState or performs the action directly, depending on a boolean in the current view state.
 */
package app.evsatec;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import Br.HoodFilterState;
import app.coroutine.HoodEvsaTecRecirculationViewState;
import Br.HoodEvsaTecViewModel;
import Br.InitialSetupCoroutine;

import checkout.StatefulViewModel;

import kotlin.Unit;

import state.ViewState;

import androidx.compose.runtime.MutableState;

public final class FilterCheckAction implements Function0 {

    public final Object target;
    public final MutableState stateHolder;
    public final int kind;
    public final ViewState source;

    /**
     * source and target must match kind. Kind 0 expects a recirculation view state and a
     * NavController; any other kind expects a HoodFilterState and a HoodEvsaTecViewModel.
     * Otherwise the casts in invoke throw ClassCastException.
     */
    public FilterCheckAction(ViewState viewState, Object obj, MutableState mutableState, int i) {
        this.kind = i;
        this.source = viewState;
        this.target = obj;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // When the save-changes dialog should show, the flag is set to true instead of
                // leaving; otherwise the back stack is popped.
                if (((HoodEvsaTecRecirculationViewState) this.source).getShouldShowSaveChangesDialog()) {
                    Boolean bool = Boolean.TRUE;
                    this.stateHolder.setValue(bool);
                } else {
                    ((NavController) this.target).popBackStack();
                }
                return Unit.INSTANCE;
            default:
                if (((HoodFilterState) this.source).shouldShowSwitchToDuctDialog) {
                    Boolean bool2 = Boolean.TRUE;
                    this.stateHolder.setValue(bool2);
                } else {
                    HoodEvsaTecViewModel hoodEvsaTecViewModel = (HoodEvsaTecViewModel) this.target;
                    // Without the duct-switch prompt, InitialSetupCoroutine is launched in the
                    // view model's scope with a null continuation.
                    StatefulViewModel.launchInScope(hoodEvsaTecViewModel, new InitialSetupCoroutine(hoodEvsaTecViewModel, null));
                }
                return Unit.INSTANCE;
        }
    }
}
