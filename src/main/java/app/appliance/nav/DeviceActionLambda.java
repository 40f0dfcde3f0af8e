/*
 * Adapts a stored view model, navigation controller and label resolver into a two-argument Compose
 * callback that redraws the action screen. The first argument must be the Composer and the second
 * a non-null Integer, which is unboxed but otherwise ignored; the changed mask stored at
 * construction is used instead.
 */
package app.appliance.nav;

import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.appliance.nav.LocationScreenBridges.AppScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

public final class DeviceActionLambda implements Function2 {
    public final int kind;
    public final ActionViewModel eventSink;
    public final int changedFlags;
    public final LabelResolver resources;
    public final NavController navigator;

    public DeviceActionLambda(ActionViewModel actionViewModel, NavController navController, LabelResolver labelResolver, int i, int i2) {
        this.kind = i2;
        this.eventSink = actionViewModel;
        this.navigator = navController;
        this.resources = labelResolver;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same ActionScreen call, so kind has no effect on the output and
        // any value works.
        switch (this.kind) {
            case 0:
                // ORs in the lowest bit, which Compose reads as a forced recomposition; a stored
                // mask of 4 becomes 5 before updateChangedFlags adjusts it.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppScreens.ActionScreen(this.eventSink, this.navigator, this.resources, composer, changed);
                break;
            default:
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppScreens.ActionScreen(this.eventSink, this.navigator, this.resources, composer, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
