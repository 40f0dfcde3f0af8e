package app.coroutine.timed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The robot's map and zone routes' callbacks that capture only the nav controller; [kind] is the
 * number the compiled code gives the call site:
 * 1 to 3, the zone editor ({@link ComposeDestinations} route 20): edit the zone (rvcEditZoneViewRoute),
 * add a clean zone (its category first, rvcZoneCategoryViewRoute), add an avoid zone (its name,
 * rvcZoneNameViewRoute); 4, the how-to screen's way back to the expanded view (route 0): one step
 * back; 9, the zone category's next step ({@link ScreenContent} route 10): the zone's name;
 * 10, the clean zone name's next step (route 11): the zone's power mode (rvcZonePowerModeViewRoute).
 */
public final class ApplianceDisconnect implements Function0<Unit> {
    public final NavHostController navController;
    public final int kind;

    public ApplianceDisconnect(NavHostController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 1:
                navController.navigate("rvcEditZoneViewRoute");
                break;
            case 2:
                navController.navigate("rvcZoneCategoryViewRoute");
                break;
            case 3:
            case 9:
                navController.navigate("rvcZoneNameViewRoute");
                break;
            case 10:
                navController.navigate("rvcZonePowerModeViewRoute");
                break;
            default:
                navController.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
