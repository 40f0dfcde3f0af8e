/*
 * Collector for two HoodEvsaTecRecirculationViewModel flows, picked by caseIndex. Case 0 takes
 * ValueSupplier results and either updates the hood state or shows an error. Any other index takes
 * Booleans and applies one fixed reducer. Each handled emission returns Unit without suspending.
 */
package app.coroutine;

import kotlinx.coroutines.flow.FlowCollector;

import app.appliance2.ReducerDispatcher;
import app.brightness.HoodModel;
import app.support.Failure;
import app.support.Success;
import app.support.ValueSupplier;
import app.ui.actions.ActionLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateCollector implements FlowCollector {
    public final int caseIndex;
    public final HoodEvsaTecRecirculationViewModel screen;

    public StateCollector(HoodEvsaTecRecirculationViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screen = viewModel;
    }

    @Override
    public final Object emit(Object data, Continuation continuation) {
        int caseIndex = this.caseIndex;
        HoodEvsaTecRecirculationViewModel viewModel = this.screen;
        switch (caseIndex) {
            case 0:
                ValueSupplier supplier = (ValueSupplier) data;
                if (supplier instanceof Success) {
                    HoodModel hoodModel = (HoodModel) ((Success) supplier).getData();
                    // A Success with no data applies ReducerDispatcher(1); a Success carrying a
                    // HoodModel applies an ActionLambda built from that model. In both cases
                    // updateSaveEnabled runs after the state change.
                    if (hoodModel == null) {
                        viewModel.updateState(new ReducerDispatcher(1));
                    } else {
                        viewModel.getClass();
                        viewModel.updateState(new ActionLambda(5, viewModel, hoodModel));
                    }
                    viewModel.updateSaveEnabled();
                } else {
                    // Only Success and Failure are handled; any other ValueSupplier throws
                    // NoWhenBranchMatchedException.
                    if (!(supplier instanceof Failure)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    HoodEvsaTecRecirculationViewModel.showError(viewModel, ((Failure) supplier).getError().getMessage());
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) data).booleanValue();
                ReducerDispatcher dispatcher = new ReducerDispatcher(5);
                viewModel.updateState(dispatcher);
                return Unit.INSTANCE;
        }
    }
}
