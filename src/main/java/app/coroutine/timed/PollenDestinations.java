package app.coroutine.timed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * A composable body of the nav graph in compiled form (animated scope, back stack entry, composer,
 * changed flags), like ScreenContent: the route index selects the destination, which
 * TimedDestinations.PollenDestination shows.
 */
public final class PollenDestinations implements Function4 {
    public final NavHostController navigator;
    public final CoroutineScope coroutineScope;
    public final SnackbarHostState snackbarHostState;
    public final SnackbarHostState snackbarHostStateError;
    public final int index;

    public PollenDestinations(NavHostController navigator, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, SnackbarHostState snackbarHostStateError, int index) {
        this.navigator = navigator;
        this.coroutineScope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.snackbarHostStateError = snackbarHostStateError;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        TimedDestinations.PollenDestination(navigator, coroutineScope, snackbarHostState, snackbarHostStateError, index, (NavBackStackEntry) entry, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
