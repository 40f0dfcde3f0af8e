package app.coroutine.timed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions2.ActionViewModel;
import app.care.debugmenu.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A composable body of the nav graph in compiled form (animated scope, back stack entry, composer,
 * changed flags), like ScreenContent: the route index selects the destination, which
 * TimedDestinations.ExpandedApplianceDestination shows.
 */
public final class ExpandedApplianceDestinations implements Function4 {
    public final ActionViewModel host;
    public final NavHostController navigator;
    public final AppState appState;
    public final int index;

    public ExpandedApplianceDestinations(ActionViewModel host, NavHostController navigator, AppState appState, int index) {
        this.host = host;
        this.navigator = navigator;
        this.appState = appState;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        TimedDestinations.ExpandedApplianceDestination(host, navigator, appState, index, (NavBackStackEntry) entry, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
