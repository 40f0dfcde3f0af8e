/*
 * A restart lambda that re-renders CalleTecScreens2.ApplianceScreen with the stored navigator,
 * route name, slot and change flags. Every variant calls the same screen the same way.
 */
package app.navigation4;

import app.screens2.CalleTecScreens2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RouteContentLambda implements Function2 {
    public final int variant;
    public final NavController navigator;
    public final String routeName;
    public final int slot;
    /**
     * The change flags the screen was last called with. ORing in 1 before updateChangedFlags marks
     * the restarted call as forced, as Compose restart lambdas do.
     */
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Both variants render the same screen.
        switch (variant) {
            case 0:
                CalleTecScreens2.ApplianceScreen(this.navigator, this.routeName, this.slot, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CalleTecScreens2.ApplianceScreen(this.navigator, this.routeName, this.slot, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public RouteContentLambda(NavController navController, String str, int i, int i2, int i3) {
        this.variant = i3;
        this.navigator = navController;
        this.routeName = str;
        this.slot = i;
        this.changed = i2;
    }
}
