/*
 * Click callback that passes the stored bottom-sheet state to the stored onClick function and
 * returns Unit.
 */
package app.filter.maintenance;

import app.bottomsheet.ModalBottomSheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ResetFilterCallback implements Function0 {

    public final int kind;
    public final Function1 onClick;
    public final ModalBottomSheetState event;

    public ResetFilterCallback(Function1 function1, ModalBottomSheetState modalBottomSheetState, int i) {
        this.kind = i;
        this.onClick = function1;
        this.event = modalBottomSheetState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and any other value both invoke onClick with the same sheet state;
        // FilterMaintenanceContent builds this with kind 0 and caches it in the composition.
        switch (this.kind) {
            case 0: {
                this.onClick.invoke(this.event);
                return Unit.INSTANCE;
            }
            default: {
                this.onClick.invoke(this.event);
                return Unit.INSTANCE;
            }
        }
    }
}
