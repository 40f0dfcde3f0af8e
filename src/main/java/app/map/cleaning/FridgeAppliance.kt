package app.map.cleaning

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.appliance.attachCalneTec
import app.api.ApiResponseEmpty
import app.appliance.command.ApplianceCommand
import app.appliance.command.CommandSender
import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.connectivity2.CacheManager
import app.floorplan.DeleteMapCommand
import app.floorplan.MapNameCommand
import app.floorplan.MergeRoomsCommand
import app.floorplan.RoomFloorMaterialCommand
import app.floorplan.RoomNameCommand
import app.floorplan.SplitRoomCommand
import app.floorplan.SpotCleaningZoneCommand
import app.floorplan.VirtualWallCommand
import app.floorplan.VirtualWallDto
import app.map.CleaningAvoidType
import app.map.tools.EditTool
import app.room.command.RoomCommands
import app.wellbeing.RobotVacuum

/** The robot map API as CleanCommandHandler calls it: each command goes to the robot [applianceId] through [commands]. */
class MapApi(private val commands: RoomCommands) {
    suspend fun renameMap(command: MapNameCommand, applianceId: String): ApiResponseEmpty = commands.setMapName(command, applianceId)
    suspend fun renameRoom(command: RoomNameCommand, applianceId: String): ApiResponseEmpty = commands.setRoomName(command, applianceId)
    suspend fun splitRoom(command: SplitRoomCommand, applianceId: String): ApiResponseEmpty = commands.splitRoom(command, applianceId)
    suspend fun mergeRooms(command: MergeRoomsCommand, applianceId: String): ApiResponseEmpty = commands.mergeRoomsWith(command, applianceId)
    suspend fun updateAreas(command: VirtualWallCommand, applianceId: String): ApiResponseEmpty = commands.mergeRoomsInto(command, applianceId)
    suspend fun selectMap(command: DeleteMapCommand, applianceId: String): ApiResponseEmpty = commands.getAllMaps(command, applianceId)
    suspend fun deleteMap(command: DeleteMapCommand, applianceId: String): ApiResponseEmpty = commands.mergeRooms(command, applianceId)
    suspend fun setSpotArea(command: SpotCleaningZoneCommand, applianceId: String): ApiResponseEmpty = commands.setSpotCleaningZone(command, applianceId)
    suspend fun setFloorMaterial(command: RoomFloorMaterialCommand, applianceId: String): ApiResponseEmpty = commands.setRoomFloorMaterial(command, applianceId)
}

/** Turns the cloud's maps into the editor's and back into the areas the map commands carry. */
class MapConverter {
    fun convert(data: MapDataDto): EditableMap = EditableMap(data.mapId, data.name, data.rooms, data.areas)

    fun areasOf(map: EditableMap): List<VirtualWallDto> = map.areas
}

/** Sends a robot cleaning [command] to the robot [applianceId]. */
suspend fun CommandSender.sendCommand(applianceId: String, command: ApplianceCommand) {
    sendCommandsAsync(applianceId, arrayListOf(listOf(command.toRequest())))
}

/** A robot vacuum's appliance type (the model range its commands differ by). */
val RobotVacuum.model: ApplianceType get() = type

/**
 * What CleanCommandHandler works with for the robot maps: the map [api], the map [mapConverter],
 * the [commandSender], the [cache] the layer choice is kept in and the [analytics].
 */
class FridgeAppliance(
    val api: MapApi,
    val mapConverter: MapConverter,
    val commandSender: CommandSender,
    val cache: CacheManager,
    val analytics: AnalyticsTracker,
) {
    /** Reports the use of an edit [tool] (with the avoid-zone [zoneType], if any) on the robot [applianceId]'s map. */
    fun trackEdit(state: AppState, applianceId: String, tool: EditTool, zoneType: CleaningAvoidType?) {
        val params = if (zoneType != null) mapOf("ZONE_TYPE" to zoneType.name) else emptyMap()
        val event = AnalyticsEvent(4, "ExpandedView_${tool.name}_RVC", params)
        attachCalneTec(event, state.applianceRepository.findAppliance(applianceId))
        analytics.track(event)
    }
}
