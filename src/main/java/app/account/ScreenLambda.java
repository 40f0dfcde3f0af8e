/*
 * Composable restart lambda that re-invokes AccountScreenKt.AccountView with everything captured
 * at construction. That is an ActionViewModel, twelve Function0 callbacks, an AccountViewState and
 * two changed masks. Both switch branches make the same call with the same fields, so the stored
 * variant does not change what is rendered.
 */
package app.account;

import app.actions2.ActionViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import screens.AccountScreenKt;

public final class ScreenLambda implements Function2 {
    // Selects which of the two lambda bodies invoke() runs.
    public final int variant;
    public final ActionViewModel arg1;
    public final Function0 arg10;
    public final Function0 arg11;
    public final Function0 arg12;
    public final Function0 arg13;
    public final AccountViewState arg14;
    /**
     * This is the first changed mask; invoke ORs in 1 before updateChangedFlags, so 16 becomes 17.
     */
    public final int arg17;
    /**
     * This second changed mask goes through updateChangedFlags without any bit being set first.
     */
    public final int arg18;
    /**
     * arg2 to arg13 hold the twelve callbacks in constructor order and are handed to AccountView
     * as its second to thirteenth arguments. The field declarations are not in that order.
     */
    public final Function0 arg2;
    public final Function0 arg3;
    public final Function0 arg4;
    public final Function0 arg5;
    public final Function0 arg6;
    public final Function0 arg7;
    public final Function0 arg8;
    public final Function0 arg9;

    /**
     * The three trailing ints are the first mask, the second mask and the variant, in that order.
     */
    public ScreenLambda(ActionViewModel actionViewModel, Function0 clickAction, Function0 clickAction2, Function0 clickAction3, Function0 clickAction4, Function0 clickAction5, Function0 clickAction6, Function0 clickAction7, Function0 clickAction8, Function0 clickAction9, Function0 clickAction10, Function0 clickAction11, Function0 clickAction12, AccountViewState accountViewState, int i, int i2, int i3) {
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
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg17 | 1);
                // Only the first mask gets the low bit set; the second is adjusted as it stands,
                // so a stored 16 is still 16 going into updateChangedFlags.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg18);
                // Callbacks are passed by position, so AccountView's parameter order, not these
                // local names, decides which callback each slot feeds.
                ActionViewModel scope = this.arg1;
                Function0 onClick = this.arg2;
                Function0 onBack = this.arg3;
                Function0 onEdit = this.arg4;
                Function0 onDelete = this.arg5;
                Function0 onSignOut = this.arg6;
                Function0 onSave = this.arg7;
                Function0 onCancel = this.arg8;
                Function0 onRetry = this.arg9;
                Function0 onDismiss = this.arg10;
                Function0 onConfirm = this.arg11;
                Function0 onRefresh = this.arg12;
                Function0 onLogout = this.arg13;
                AccountViewState viewState = this.arg14;
                // AccountView receives the fourteen captured values, then the composer and the two
                // adjusted masks.
                AccountScreenKt.AccountView(scope, onClick, onBack, onEdit, onDelete, onSignOut, onSave, onCancel, onRetry, onDismiss, onConfirm, onRefresh, onLogout, viewState, composer, changed, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch matches the variant-0 branch exactly: same masks, same fields, same
                // order.
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg17 | 1);
                int changed4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg18);
                ActionViewModel scope2 = this.arg1;
                Function0 onClick2 = this.arg2;
                Function0 onBack2 = this.arg3;
                Function0 onEdit2 = this.arg4;
                Function0 onDelete2 = this.arg5;
                Function0 onSignOut2 = this.arg6;
                Function0 onSave2 = this.arg7;
                Function0 onCancel2 = this.arg8;
                Function0 onRetry2 = this.arg9;
                Function0 onDismiss2 = this.arg10;
                Function0 onConfirm2 = this.arg11;
                Function0 onRefresh2 = this.arg12;
                Function0 onLogout2 = this.arg13;
                AccountViewState viewState2 = this.arg14;
                AccountScreenKt.AccountView(scope2, onClick2, onBack2, onEdit2, onDelete2, onSignOut2, onSave2, onCancel2, onRetry2, onDismiss2, onConfirm2, onRefresh2, onLogout2, viewState2, composer2, changed3, changed4);
                return Unit.INSTANCE;
        }
    }
}
