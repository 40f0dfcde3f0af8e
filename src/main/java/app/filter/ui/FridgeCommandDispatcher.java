/*
 * Acts as a two-argument callback that redraws one of three screens with the navigation
 * controller, view model, boolean and int it was built with. The Composer argument goes to the
 * screen; the second argument is unboxed but its value is not used. Index 0 shows the filter nav
 * host, 1 the reminder edit screen, any other value the routines scaffold.
 */
package app.filter.ui;


import androidx.compose.runtime.Composer;

import app.actions2.ActionViewModel;
import app.filter2.FilterScreens;
import app.screens2.ReminderScreensKt;
import app.screens2.RoutinesScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

public final class FridgeCommandDispatcher implements Function2 {
    // Selects which screen this restart lambda recomposes.
    public final int index;
    public final NavController device;
    public final ActionViewModel target;
    public final boolean enabled;
    public final int flags;

    /**
     * Full constructor: the trailing int picks the screen, and the boolean and view model come in
     * the opposite order from the short constructor.
     */
    public FridgeCommandDispatcher(NavController navController, boolean z, ActionViewModel actionViewModel, int i, int i2) {
        this.index = i2;
        this.device = navController;
        this.enabled = z;
        this.target = actionViewModel;
        this.flags = i;
    }

    /**
     * Short constructor, fixed to index 0, the filter nav host.
     */
    public FridgeCommandDispatcher(NavController navController, ActionViewModel actionViewModel, boolean z, int i) {
        this.index = 0;
        this.device = navController;
        this.target = actionViewModel;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer state = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.index) {
            case 0:
                // Each branch ORs 1 into the stored flags and passes the result through
                // updateChangedFlags; argument order differs per screen, so keep each call's order
                // when editing.
                int d0 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NavController navController = this.device;
                FilterScreens.showFilterNavHost(d0, this.target, navController, state, this.enabled);
                return Unit.INSTANCE;
            case 1:
                int d02 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ReminderScreensKt.ReminderEditScreen(this.device, this.enabled, this.target, state, d02, 0);
                return Unit.INSTANCE;
            default:
                int d03 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RoutinesScreens.RoutinesScaffold(d03, this.target, this.device, state, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
