/*
 * A no-argument action that reads a string from a MutableState, dispatches a result object to an
 * ActionViewModel and hides a keyboard controller when one is present. The constructor used sets
 * the mode. Mode 0 dispatches a barcode or manual-entry result and hides the keyboard afterwards.
 * Mode 1 hides the keyboard first and then dispatches a SaveApplianceName.
 */
package app.dispatch4;

import app.actions2.ActionViewModel;
import app.setup2.BarcodeResult;
import app.setup2.ManualEntryResult;
import app.setup2.SaveApplianceName;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class ResultEmitAction implements Function0 {
    // Selects which constructor built this action.
    public final int mode;
    public final MutableState valueSource;
    public final SoftwareKeyboardController closeable;
    public final ActionViewModel sink;

    /**
     * The two constructors take the same three values in a different parameter order, and that
     * order alone picks the mode.
     */
    public ResultEmitAction(ActionViewModel actionViewModel, SoftwareKeyboardController applianceCommand, MutableState mutableState) {
        this.mode = 0;
        this.sink = actionViewModel;
        this.closeable = applianceCommand;
        this.valueSource = mutableState;
    }

    public ResultEmitAction(SoftwareKeyboardController applianceCommand, ActionViewModel actionViewModel, MutableState mutableState) {
        this.mode = 1;
        this.closeable = applianceCommand;
        this.sink = actionViewModel;
        this.valueSource = mutableState;
    }

    @Override
    public final Object invoke() {
        State value;
        ActionViewModel actionViewModel;
        SaveApplianceName saveApplianceName;
        switch (mode) {
            case 0:
                // The state must hold a String. A null value passes the cast but throws on
                // length(), before anything is dispatched.
                value = valueSource;
                actionViewModel = sink;
                // A 24-character value is dispatched as a barcode result.
                if (((String) value.getValue()).length() == 24) {
                    actionViewModel.dispatch(new BarcodeResult((String) value.getValue()));
                } else {
                    // Any other length becomes a ManualEntryResult, whether it is 0, 23 or 25
                    // characters.
                    actionViewModel.dispatch(new ManualEntryResult((String) value.getValue()));
                }
                // closeable may be null; then only the hide is skipped, and the dispatch above has
                // already happened.
                if (closeable != null) {
                    closeable.hide();
                }
                return Unit.INSTANCE;
            // Catches every mode other than 0, although the constructors only ever set 1.
            default:
                if (closeable != null) {
                    closeable.hide();
                }
                // The value is read only after the keyboard is hidden, so whatever the state holds
                // at that moment is saved.
                saveApplianceName = new SaveApplianceName((String) valueSource.getValue());
                sink.dispatch(saveApplianceName);
                return Unit.INSTANCE;
        }
    }
}
