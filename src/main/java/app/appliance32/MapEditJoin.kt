package app.appliance32

import app.care.debugmenu.AppState
import app.events.RefreshMapsEvent
import app.map.cleaning.CleanCommandHandler
import app.map.cleaning.FridgeAppliance
import app.map.cleaning.MapApi
import app.map.cleaning.MapConverter
import app.wellbeing.reducer.Action2
import applianceutils.updateRvc
import cleaning.ApplianceWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.context.GlobalContext

/**
 * The robot map editor's actions that app.map.cleaning.CleanCommandHandler runs (a map renamed,
 * selected, deleted, loaded; a room renamed, divided, merged; walls, zones, layers), as the robot
 * middleware joins them (`in MapEditActions`).
 */
object MapEditActions {
    operator fun contains(action: Any?): Boolean = action is app.map.cleaning.RenameMapAction ||
        action is app.map.cleaning.RenameRoomAction || action is app.map.cleaning.DivideRoomAction ||
        action is app.map.cleaning.MergeRoomsAction || action is app.map.cleaning.SaveVirtualWallAction ||
        action is app.map.cleaning.SelectMapAction || action is app.map.cleaning.DeleteMapAction ||
        action is app.map.cleaning.SaveAvoidZoneAction || action is app.map.cleaning.DeleteAvoidZoneAction ||
        action is app.map.cleaning.DeleteVirtualWallAction || action is app.map.cleaning.StartSpotCleaningAction ||
        action is app.map.cleaning.SetFloorMaterialAction || action is app.map.cleaning.ActivateNewMapAction ||
        action is app.map.cleaning.LoadLayersAction || action is app.map.cleaning.ToggleLayerAction ||
        action is app.map.cleaning.LoadMapAction
}

/**
 * Runs one map editor [action] through app.map.cleaning.CleanCommandHandler, with the robot map API
 * (the map commands through the app's command client, app.room.command.RoomCommands), the command
 * sender, the cache and the analytics of the app's Koin.
 */
suspend fun WellbeingRvcMiddleware.editMap(action: Action2, state: AppState, channel: MutableSharedFlow<Any?>, next: FlowCollector<Any>) {
    val koin = GlobalContext.get()
    val repository = FridgeAppliance(
        MapApi(app.room.command.RoomCommands(koin.get<app.appliance19.ApplianceCommandClient>(), koin.get<app.auth2.AuthRepository>())),
        MapConverter(),
        app.appliance.command.CommandSender(koin.get<settings.ApplianceSettingsRepository>()),
        koin.get<app.connectivity2.CacheManager>(),
        app.analytics.AnalyticsTracker(koin.get<app.connectivity2.TrackingDispatcher>()),
    )
    @Suppress("UNCHECKED_CAST")
    CleanCommandHandler(action, state, repository, channel as MutableSharedFlow<Any>).handle(next)
}

/**
 * The robot's maps are read again ([RefreshMapsEvent], after a map's rename or deletion): its stored
 * maps become its map groups, as with its history ([historyLoaded]); [RefreshMapsEvent.onResult]
 * hears (in flight, done).
 */
suspend fun WellbeingRvcMiddleware.refreshMaps(state: AppState, action: RefreshMapsEvent, next: FlowCollector<Any>) {
    action.onResult(true, false)
    val robot = findWellbeingRvc(state, action.applianceId) as? ApplianceWrapper
    val maps = if (robot != null && (robot.mapSettings == null || robot.mapSettings is cleaning.RobotMapGroups)) storedMapGroups(robot.applianceId) else null
    if (robot != null && maps != null) {
        next.emit(app.core2.UpdateApplianceFromModel(updateRvc(robot, midasUpdate = { it.copy(mapSettings = maps) })))
    }
    action.onResult(false, maps != null)
}
