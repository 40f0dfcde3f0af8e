package app.coroutine.timed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The robot map routes' callbacks that capture the nav controller and the robot's id ([kind] as the
 * compiled code numbers the call site): 1, closing the first cleaning dialog ({@link
 * ComposeDestinations} route 6): one step back; 2, a new map saved under its name (route 19): the
 * robot's list of maps (rvcMapsListViewRoute/{id}), in place of the naming screen.
 */
public final class RoutineListState implements Function0<Unit> {
    public final NavHostController navController;
    public final String applianceId;
    public final int kind;

    public RoutineListState(NavHostController navController, String applianceId, int kind) {
        this.navController = navController;
        this.applianceId = applianceId;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 2) {
            navController.popBackStack();
            navController.navigate("rvcMapsListViewRoute/" + applianceId);
        } else {
            navController.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
