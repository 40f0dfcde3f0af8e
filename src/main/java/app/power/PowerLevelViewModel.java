package app.power;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.Job;

import app.uievent.NavigateTo;
import app.uievent.UiEventViewModel;

/**
 * Contract for the power level screen: state, tooltip and message streams, and selection of a
 * power level.
 */
public abstract class PowerLevelViewModel extends UiEventViewModel {
    /** The screen's message dialog. */
    public final MutableState<PowerLevelDialog> dialogState =
            SnapshotStateKt.mutableStateOf(new PowerLevelDialog(false, false, "", ""), SnapshotStateKt.structuralEqualityPolicy());

    /** The screen's pending navigation (the base's navigationState); the screen acts on it once. */
    public NavigateTo getNavigation() {
        return getNavigationState().getValue();
    }

    public PowerLevelDialog getDialog() {
        return dialogState.getValue();
    }

    /** Hides the tooltip for good. */
    public abstract Job onTooltipDismiss();

    /** Sends the selected power level to the appliance. */
    public abstract Job onSaveClicked();

    public abstract PowerLevelPickerViewState getState();

    public Job getTooltipState() {
        return onTooltipDismiss();
    }

    public Job getMessages() {
        return onSaveClicked();
    }

    public abstract void setSelectedPowerLevel(int powerLevel);
}
