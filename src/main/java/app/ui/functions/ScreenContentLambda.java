/*
 * Two-argument function that redraws the BeforeMopSheet composable from stored arguments. invoke
 * takes a Composer and an Integer and ignores the integer's value. It calls BeforeMopSheet with
 * the saved view model, title, enabled flag, two click actions and recomputed changed flags, then
 * returns VoidResult.INSTANCE. Both branches of the selector switch do the same work.
 */
package app.ui.functions;

import app.actions2.ActionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui11.MoppingScreensKt;

import results.VoidResult;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ ActionViewModel $onPrimary;
    public final /* synthetic */ Function0 $onSecondary;
    public final /* synthetic */ String $title;
    public final /* synthetic */ Function0 $onDismiss;

    /**
     * The parameter order differs from the stored meaning: i becomes $$changed, and the last
     * parameter, i2, selects the switch branch.
     */
    public /* synthetic */ ScreenContentLambda(ActionViewModel actionViewModel, String str, boolean z, Function0 clickAction, Function0 clickAction2, int i, int i2) {
        this.$r8$classId = i2;
        this.$onPrimary = actionViewModel;
        this.$title = str;
        this.$enabled = z;
        this.$onSecondary = clickAction;
        this.$onDismiss = clickAction2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // re-invoke with the force bit set in the changed flags
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Arguments go in the same slots as in the default branch, so selector 0 and any
                // other selector render identically.
                MoppingScreensKt.BeforeMopSheet(this.$onPrimary, this.$title, this.$enabled, this.$onSecondary, this.$onDismiss, composer, i2);
                return VoidResult.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MoppingScreensKt.BeforeMopSheet(this.$onPrimary, this.$title, this.$enabled, this.$onSecondary, this.$onDismiss, composer2, i3);
                return VoidResult.INSTANCE;
        }
    }
}
