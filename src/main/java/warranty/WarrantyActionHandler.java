/*
 * A one-argument function bound to an ExtendedWarrantyViewModel and an index. Invoking it ignores
 * the argument, reads the view model's current UI state and returns what
 * ApplianceStateChange.reduce gives for the status the index selects. It only returns that result
 * and does not store it in the view model.
 */
package warranty;

import kotlin.jvm.functions.Function1;

public final class WarrantyActionHandler implements Function1 {
    public final int index;
    public final ExtendedWarrantyViewModel viewModel;

    public WarrantyActionHandler(ExtendedWarrantyViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    // The index selects which status is applied to the current UI state.
    @Override
    public final Object invoke(Object it) {
        switch (index) {
            case 0: {
                ExtendedWarrantyViewModel extendedWarrantyViewModel = viewModel;
                // The UI state value must be an ApplianceStateChange, or this cast throws
                // ClassCastException.
                ApplianceStateChange applianceStateChange = (ApplianceStateChange) extendedWarrantyViewModel.getUiState().getValue();
                return ApplianceStateChange.reduce(applianceStateChange, RoutineListState.instance);
            }
            case 1: {
                ExtendedWarrantyViewModel extendedWarrantyViewModel = viewModel;
                ApplianceStateChange applianceStateChange = (ApplianceStateChange) extendedWarrantyViewModel.getUiState().getValue();
                return ApplianceStateChange.reduce(applianceStateChange, AccountAlertState.instance);
            }
            case 2: {
                ExtendedWarrantyViewModel extendedWarrantyViewModel = viewModel;
                ApplianceStateChange applianceStateChange = (ApplianceStateChange) extendedWarrantyViewModel.getUiState().getValue();
                return ApplianceStateChange.reduce(applianceStateChange, MenuOptionKindD.instance);
            }
            // Any index other than 0, 1 or 2 falls back to AccountAlertState, the same as case 1.
            // For example, index 7 gives the same result as index 1.
            default: {
                ExtendedWarrantyViewModel extendedWarrantyViewModel = viewModel;
                ApplianceStateChange applianceStateChange = (ApplianceStateChange) extendedWarrantyViewModel.getUiState().getValue();
                return ApplianceStateChange.reduce(applianceStateChange, AccountAlertState.instance);
            }
        }
    }
}
