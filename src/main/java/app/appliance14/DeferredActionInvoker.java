/*
 * Re-runs the ExpandedViewScreen composable with the arguments captured at construction, as a
 * Function2 that takes a Composer and an Integer. invoke receives the Composer, unboxes the
 * Integer without using its value, and passes the stored flags through Compose's
 * updateChangedFlags. It then makes the same ExpandedViewScreen call on both branches of the
 * classId switch. The instance keeps no mutable state, so repeated invocations pass identical
 * arguments each time.
 */
package app.appliance14;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavHostController;
import app.actions2.ActionViewModel;
import app.screens2.ApplianceScreens2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class DeferredActionInvoker implements Function2 {
    /**
     * Chooses the switch branch in invoke; both branches make the same call, so every value
     * currently produces the same result.
     */
    public final int classId;
    public final ActionViewModel context;
    public final NavHostController service;
    public final String name;
    public final app.dalvolia.MeatballMenuConfig provider;
    public final kotlin.jvm.functions.Function0 fallback;
    public final Function1 scope;
    /**
     * Change flags supplied by the creator; invoke ORs in the low bit before handing them to
     * updateChangedFlags.
     */
    public final int flags;

    public DeferredActionInvoker(ActionViewModel actionViewModel, NavHostController navigation, String str, app.dalvolia.MeatballMenuConfig state, kotlin.jvm.functions.Function0 action, Function1 callback, int i, int i2) {
        this.classId = i2;
        this.context = actionViewModel;
        this.service = navigation;
        this.name = str;
        this.provider = state;
        this.fallback = action;
        this.scope = callback;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                ((Integer) obj2).intValue();
                // The value is recomputed on each invoke from the immutable flags field, so
                // earlier calls have no effect on later ones.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ApplianceScreens2.ExpandedViewScreen(this.context, this.service, this.name, this.provider, this.fallback, this.scope, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ApplianceScreens2.ExpandedViewScreen(this.context, this.service, this.name, this.provider, this.fallback, this.scope, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
