package app.coroutine.timed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The close callback of the first mopping sheet ({@link ComposeDestinations} route 7,
 * rvcMidasFirstTimeMoppingViewRoute/{hasStartButton}?id={id}; [kind] 0): one step back, to where the
 * sheet was opened from. The start-button flag and the robot's id are the route's, kept as captured.
 */
public final class ApplianceFlag implements Function0<Unit> {
    public final boolean hasStartButton;
    public final NavHostController navController;
    public final String applianceId;
    public final int kind;

    public ApplianceFlag(boolean hasStartButton, NavHostController navController, String applianceId, int kind) {
        this.hasStartButton = hasStartButton;
        this.navController = navController;
        this.applianceId = applianceId;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
