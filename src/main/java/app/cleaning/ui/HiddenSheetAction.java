/*
 * Starts or cancels self-cleaning for one appliance, then reports a hidden bottom-sheet state to
 * the caller. Kind 0 dispatches CancelSelfClean and every other kind dispatches StartSelfClean.
 * Both branches then pass a new ModalBottomSheetState(SheetState.Hidden, true) to onResult, so the
 * command is always dispatched before the sheet state is reported.
 */
package app.cleaning.ui;

import cleaning.ApplianceWrapper;

import app.appliance32.StartSelfClean;
import app.appliance32.CancelSelfClean;

import app.actions2.ActionViewModel;

import app.bottomsheet.ModalBottomSheetState;
import app.bottomsheet.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class HiddenSheetAction implements Function0 {

    public final int kind;
    public final ActionViewModel navigator;
    public final ApplianceWrapper item;
    /**
     * Receives the new sheet state, called exactly once per invoke after the command has been
     * dispatched.
     */
    public final Function1 onResult;

    public HiddenSheetAction(ActionViewModel navigator,
                             ApplianceWrapper item,
                             Function1 onResult,
                             int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.item = item;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {

            case 0: {
                CancelSelfClean action = new CancelSelfClean(item.applianceId);
                navigator.dispatch(action);

                ModalBottomSheetState state = new ModalBottomSheetState(SheetState.Hidden, true);
                onResult.invoke(state);
                return Unit.INSTANCE;
            }

            // Any kind other than 0 lands here, so an unexpected kind starts cleaning rather than
            // cancelling it.
            default: {
                StartSelfClean action = new StartSelfClean(item.applianceId);
                navigator.dispatch(action);

                ModalBottomSheetState state = new ModalBottomSheetState(SheetState.Hidden, true);
                onResult.invoke(state);
                return Unit.INSTANCE;
            }
        }
    }
}
