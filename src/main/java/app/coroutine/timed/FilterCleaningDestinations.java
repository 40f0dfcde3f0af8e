package app.coroutine.timed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions2.ActionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * A composable body of the nav graph in compiled form (animated scope, back stack entry, composer,
 * changed flags), like ScreenContent: the route index selects the destination, which
 * TimedDestinations.FilterCleaningDestination shows.
 */
public final class FilterCleaningDestinations implements Function4 {
    public final ActionViewModel host;
    public final NavHostController navigator;
    public final CoroutineScope coroutineScope;
    public final SnackbarHostState snackbarHostState;
    public final int index;

    public FilterCleaningDestinations(ActionViewModel host, NavHostController navigator, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, int index) {
        this.host = host;
        this.navigator = navigator;
        this.coroutineScope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        TimedDestinations.FilterCleaningDestination(host, navigator, coroutineScope, snackbarHostState, index, (NavBackStackEntry) entry, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
