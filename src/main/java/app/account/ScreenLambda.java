package app.account;

import app.actions2.ActionViewModel;

import core.Unit;

import functions.ClickAction;
import functions.SuspendAction;

import runtime.Composer;
import runtime.StateFactory;

import screens.AccountScreenKt;

/**
 * Holds every argument of AccountView so that the screen can be recomposed with exactly the values
 * it first ran with.
 */
public final class ScreenLambda implements SuspendAction {
    // Selects which of the two lambda bodies invoke() runs.
    public final int variant;
    public final ActionViewModel arg1;
    public final ClickAction arg10;
    public final ClickAction arg11;
    public final ClickAction arg12;
    public final ClickAction arg13;
    public final AccountViewState arg14;
    public final int arg17;
    public final int arg18;
    public final ClickAction arg2;
    public final ClickAction arg3;
    public final ClickAction arg4;
    public final ClickAction arg5;
    public final ClickAction arg6;
    public final ClickAction arg7;
    public final ClickAction arg8;
    public final ClickAction arg9;

    /**
     * The caller chooses the variant as i3. i is the first set of change flags and i2 is the
     * second set, and they map to arg17 and arg18.
     */
    public ScreenLambda(ActionViewModel actionViewModel, ClickAction clickAction, ClickAction clickAction2, ClickAction clickAction3, ClickAction clickAction4, ClickAction clickAction5, ClickAction clickAction6, ClickAction clickAction7, ClickAction clickAction8, ClickAction clickAction9, ClickAction clickAction10, ClickAction clickAction11, ClickAction clickAction12, AccountViewState accountViewState, int i, int i2, int i3) {
        this.variant = i3;
        this.arg1 = actionViewModel;
        this.arg2 = clickAction;
        this.arg3 = clickAction2;
        this.arg4 = clickAction3;
        this.arg5 = clickAction4;
        this.arg6 = clickAction5;
        this.arg7 = clickAction6;
        this.arg8 = clickAction7;
        this.arg9 = clickAction8;
        this.arg10 = clickAction9;
        this.arg11 = clickAction10;
        this.arg12 = clickAction11;
        this.arg13 = clickAction12;
        this.arg14 = accountViewState;
        this.arg17 = i;
        this.arg18 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are identical, so the variant value does not change the behaviour.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only the first flags word gets bit 0 set to force a re-check. The second word is
                // passed through unchanged apart from the update.
                int changed = StateFactory.updateChangedFlags(this.arg17 | 1);
                int changed2 = StateFactory.updateChangedFlags(this.arg18);
                ActionViewModel scope = this.arg1;
                ClickAction onClick = this.arg2;
                ClickAction onBack = this.arg3;
                ClickAction onEdit = this.arg4;
                ClickAction onDelete = this.arg5;
                ClickAction onSignOut = this.arg6;
                ClickAction onSave = this.arg7;
                ClickAction onCancel = this.arg8;
                ClickAction onRetry = this.arg9;
                ClickAction onDismiss = this.arg10;
                ClickAction onConfirm = this.arg11;
                ClickAction onRefresh = this.arg12;
                ClickAction onLogout = this.arg13;
                AccountViewState viewState = this.arg14;
                // The arguments are passed positionally in arg2..arg13 order, so reordering the
                // fields or the constructor parameters silently rewires the callbacks.
                AccountScreenKt.AccountView(scope, onClick, onBack, onEdit, onDelete, onSignOut, onSave, onCancel, onRetry, onDismiss, onConfirm, onRefresh, onLogout, viewState, composer, changed, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = StateFactory.updateChangedFlags(this.arg17 | 1);
                int changed4 = StateFactory.updateChangedFlags(this.arg18);
                ActionViewModel scope2 = this.arg1;
                ClickAction onClick2 = this.arg2;
                ClickAction onBack2 = this.arg3;
                ClickAction onEdit2 = this.arg4;
                ClickAction onDelete2 = this.arg5;
                ClickAction onSignOut2 = this.arg6;
                ClickAction onSave2 = this.arg7;
                ClickAction onCancel2 = this.arg8;
                ClickAction onRetry2 = this.arg9;
                ClickAction onDismiss2 = this.arg10;
                ClickAction onConfirm2 = this.arg11;
                ClickAction onRefresh2 = this.arg12;
                ClickAction onLogout2 = this.arg13;
                AccountViewState viewState2 = this.arg14;
                AccountScreenKt.AccountView(scope2, onClick2, onBack2, onEdit2, onDelete2, onSignOut2, onSave2, onCancel2, onRetry2, onDismiss2, onConfirm2, onRefresh2, onLogout2, viewState2, composer2, changed3, changed4);
                return Unit.INSTANCE;
        }
    }
}
