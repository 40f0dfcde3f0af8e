/*
 * Re-invokes one of two composables with a fixed set of arguments captured at construction, which
 * is the form Compose uses to restart a composable during recomposition. Kind 0 calls
 * SettingsScreen, and any other kind calls CartContent. The generic fields carry different types
 * in each case, and their names follow the settings layout.
 */
package app.actions;

import app.actions2.ActionViewModel;
import app.cart.model.Price;
import app.ui11.ShoppingCartUi;
import app.screens2.HomeScreensKt;
import java.util.List;

public final class ScreenContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Typed Object so that one class can hold either argument list; each branch casts to the types
     * its composable expects, so a mismatch with kind fails with ClassCastException.
     */
    public final Object state;
    public final Object navigator;
    public final Object onBack;
    public final Object onSave;
    public final Object onReset;
    public final Object onEdit;
    public final Object onDelete;
    public final Object onShare;
    public final Object onRetry;
    public final Object onDismiss;
    /**
     * Cast to Function0 in kind 0 but to Function1 in other kinds; footer is likewise Function0 or
     * Function2.
     */
    public final kotlin.Function content;
    public final kotlin.Function footer;
    /**
     * The changed and extra changed masks from the original call, replayed on restart so the
     * composable receives the same argument state information.
     */
    public final int changed;
    public final int changedExtra;

    public ScreenContentWrapper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, kotlin.Function contentHolder, kotlin.Function footerHolder, int i, int i2, int i3) {
        this.kind = i3;
        this.state = obj;
        this.navigator = obj2;
        this.onBack = obj3;
        this.onSave = obj4;
        this.onReset = obj5;
        this.onEdit = obj6;
        this.onDelete = obj7;
        this.onShare = obj8;
        this.onRetry = obj9;
        this.onDismiss = obj10;
        this.content = contentHolder;
        this.footer = footerHolder;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Number) o1).intValue();
                // OR-ing in 1 sets the force bit, so the restarted call runs its body rather than
                // skipping, and updateChangedFlags then adjusts the mask for reuse. Example: a
                // stored changed of 6 becomes 7 before the adjustment.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedExtraFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedExtra);
                kotlin.jvm.functions.Function0 contentAction = (kotlin.jvm.functions.Function0) this.content;
                kotlin.jvm.functions.Function0 footerAction = (kotlin.jvm.functions.Function0) this.footer;
                HomeScreensKt.SettingsScreen((settings.SettingsViewModel) this.state, (androidx.navigation.NavController) this.navigator, (kotlin.jvm.functions.Function0) this.onBack, (kotlin.jvm.functions.Function0) this.onSave, (kotlin.jvm.functions.Function0) this.onReset, (kotlin.jvm.functions.Function0) this.onEdit, (kotlin.jvm.functions.Function0) this.onDelete, (kotlin.jvm.functions.Function0) this.onShare, (kotlin.jvm.functions.Function0) this.onRetry, (kotlin.jvm.functions.Function0) this.onDismiss, contentAction, footerAction, composer, changedFlags, changedExtraFlags, 0);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                ((Number) o1).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedExtraFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedExtra);
                // In this branch, navigator and the next three fields carry Price values, and
                // onEdit through onDismiss carry Strings.
                ShoppingCartUi.CartContent((List) this.state, (Price) this.navigator, (Price) this.onBack, (Price) this.onSave, (Price) this.onReset, (String) this.onEdit, (String) this.onDelete, (String) this.onShare, (String) this.onRetry, (String) this.onDismiss, (kotlin.jvm.functions.Function1) this.content, (kotlin.jvm.functions.Function2) this.footer, composer2, changedFlags2, changedExtraFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
