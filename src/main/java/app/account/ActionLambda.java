/*
 * Composable restart lambda that re-invokes one of two screens with a captured ActionViewModel and
 * string. Variant 0 renders SavedNetworkScreen, and any other variant renders RvcGeneralScreen.
 */
package app.account;

import app.actions2.ActionViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.account.AccountScreenBridges.RvcScreensKt;
import app.account.AccountScreenBridges.SavedNetworkScreenKt;

public final class ActionLambda implements Function2 {
    // Selects which of the two lambda bodies invoke() runs.
    public final int variant;
    public final ActionViewModel arg1;
    public final String arg2;
    public final int changed;

    /**
     * The third argument is the stored changed mask and the fourth picks the variant.
     */
    public ActionLambda(ActionViewModel actionViewModel, String str, int i, int i2) {
        this.variant = i2;
        this.arg1 = actionViewModel;
        this.arg2 = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // ORing in 1 sets the lowest bit of the stored mask before updateChangedFlags
                // adjusts it; for example, a stored 4 becomes 5. The Integer argument is unboxed
                // but its value is not read, so a null argument throws NullPointerException.
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SavedNetworkScreenKt.SavedNetworkScreen(this.arg1, this.arg2, composer, changedBits);
                return Unit.INSTANCE;
            default:
                int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RvcScreensKt.RvcGeneralScreen(this.arg1, this.arg2, composer, changedBits2);
                return Unit.INSTANCE;
        }
    }
}
