/*
 * Recomposition callback that re-invokes one of two screens with the same captured NavController,
 * route string and two flags. Kind 0 calls ApplianceScreens3.ShowMenuScreen, and every other kind
 * calls ScreenHelpersKt.showChangeToDuctDialog.
 */
package app.evsatec;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import kotlin.Unit;

import app.ui11.ApplianceScreens3;
import app.ui11.ScreenHelpersKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterLambda implements Function2 {
    public final NavController service;
    public final boolean fromFeed;
    public final int changedFlags;
    public final int kind;
    public final String route;
    public final boolean initialSetup;

    /**
     * z maps to fromFeed and z2 to initialSetup, and invoke forwards them in that order, fromFeed
     * first. i is the stored change mask and i2 is the kind.
     */
    public FilterLambda(NavController navController, String str, boolean z, boolean z2, int i, int i2) {
        this.kind = i2;
        this.service = navController;
        this.route = str;
        this.fromFeed = z;
        this.initialSetup = z2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored changedFlags get their lowest bit set and then pass through
                // updateChangedFlags; for example, a stored 6 becomes 7 before that call.
                int i = this.changedFlags | 1;
                NavController service = this.service;
                String route = this.route;
                boolean fromFeed = this.fromFeed;
                boolean initialSetup = this.initialSetup;
                ApplianceScreens3.ShowMenuScreen(service, route, fromFeed, initialSetup, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = this.changedFlags | 1;
                NavController service2 = this.service;
                String route2 = this.route;
                boolean fromFeed2 = this.fromFeed;
                boolean initialSetup2 = this.initialSetup;
                ScreenHelpersKt.showChangeToDuctDialog(service2, route2, fromFeed2, initialSetup2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
        }
    }
}
