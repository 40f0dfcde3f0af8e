package app.coroutine.timed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The zone editor's "edit map" callback ({@link ComposeDestinations} route 20, [kind] 0): opens the
 * map editor of the map [mapId] of the robot [applianceId] (rvcEditMapViewRoute/{mapId}/{applianceId}); kind 1,
 * the map editor's rename (MapEditScreen's onRenameMap), opens the map's renaming
 * (rvcEditMapNameViewRoute/{mapId}/{applianceId}).
 */
public final class ApplianceStateChange implements Function0<Unit> {
    public final NavHostController navController;
    public final String mapId;
    public final String applianceId;
    public final int kind;

    public ApplianceStateChange(NavHostController navController, String mapId, String applianceId, int kind) {
        this.navController = navController;
        this.mapId = mapId;
        this.applianceId = applianceId;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        navController.navigate((kind == 1 ? "rvcEditMapNameViewRoute/" : "rvcEditMapViewRoute/") + mapId + "/" + applianceId);
        return Unit.INSTANCE;
    }
}
