/*
 * Carries out one map editing or cleaning request, choosing the branch by the runtime type of the
 * Action2 it was built with. Most branches read the selected map and the current edit selection
 * from AppState. They build a floorplan command, send it through repository.api, and on success
 * emit follow-up events or effects into the caller's FlowCollector. Progress goes back through the
 * action's onResult(loading, success) callback, and a failed map selection also pushes ShowError
 * into the shared channel. Layer visibility is the only state kept here, read from and written to
 * repository.cache under a key built from the appliance id.
 */
package app.map.cleaning

import app.analytics.AnalyticsEvent
import app.analytics.appliance.attachCalneTec
import app.wellbeing.RobotVacuum
import app.appliance.command.ApplianceCommand
import app.appliance.model.ApplianceType as ApplianceModel
import app.connectivity2.StorageMode as CachePolicy
import app.cache.ext.readCached
import app.cache.ext.writeCached
import app.care.debugmenu.AppState
import app.events.RefreshMapsEvent
import app.floorplan.MapCommand
import app.floorplan.MapNameCommand
import app.floorplan.MergeRoomsCommand
import app.floorplan.Point2D
import app.floorplan.RoomFloorMaterialCommand
import app.floorplan.RoomFloorMaterialDto
import app.floorplan.RoomNameCommand
import app.floorplan.SpotCleaningZoneCommand
import app.floorplan.SplitRoomCommand
import app.floorplan.VirtualWallCommand
import app.floorplan.VirtualWallDto
import app.map.effects.MapSelectedEffect
import app.map.effects.MapUpdatedEffect
import app.map.effects.NavigateBackEffect
import app.map.layers.MapLayers
import app.map.tools.EditTool
import app.messages.DismissMessageEvent
import app.messages.payload.MapMessagePayload
import app.wellbeing.reducer.Action2
import com.google.android.gms.internal.measurement.j1_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Runs one map editing or cleaning action and emits the resulting events.
 */
class CleanCommandHandler(
    private val action: Action2,
    private val state: AppState,
    private val repository: FridgeAppliance,
    private val channel: MutableSharedFlow<Any>,
) {

    /**
     * Runs once per handler instance. Events go to the given collector in the order emitted, and
     * an action type not listed below falls through to the else branch and does nothing.
     */
    suspend fun handle(flow: FlowCollector<Any>) {
        when (action) {
            is RenameMapAction -> {
                // The callback takes (loading, success): (true, false) is sent before the request,
                // (false, false) on failure and (false, true) on success, as this branch shows.
                action.onResult(true, false)
                // Both a selected map and its mapId are required; if either is null the branch
                // returns before calling the API.
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val result = repository.api.renameMap(MapNameCommand(mapId, action.name), action.applianceId)
                if (!result.isSuccess) {
                    action.onResult(false, false)
                    return
                }
                flow.emit(MapRenamed(action.name))
                // A no-op callback is passed to the refresh because completion is reported
                // directly on the next line rather than by the refresh handler.
                flow.emit(RefreshMapsEvent(action.applianceId, { _, _ -> }))
                action.onResult(false, true)
            }
            is RenameRoomAction -> {
                action.onResult(true, false)
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val command = RoomNameCommand(mapId, action.name, action.roomId)
                val result = repository.api.renameRoom(command, action.applianceId)
                if (result.isSuccess) {
                    // The action's onResult travels inside MapUpdatedEffect, so the final success
                    // callback is left to whoever handles that effect; only failure is reported
                    // here. The null third argument means no message, whereas SelectMapAction puts
                    // its message in this slot.
                    flow.emit(MapUpdatedEffect(action.applianceId, mapId, null, action.onResult))
                    return
                }
                action.onResult(false, false)
            }
            is DivideRoomAction -> {
                action.onResult(true, false)
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val editState = state.editState
                val rooms = editState.selectedRooms
                // Splitting needs exactly one selected room; for example, with two rooms selected
                // the branch returns without sending anything.
                if (rooms == null || rooms.size != 1) return
                val line = editState.divideLine ?: return
                // Tracking runs before the request, so the edit is recorded even when splitRoom
                // fails.
                repository.trackEdit(state, action.applianceId, EditTool.DivideRoom, null)
                val roomId = rooms[0].id
                // The divide line's two endpoints are flattened into start x, start y, end x, end
                // y, followed by the map and room ids.
                val command = SplitRoomCommand(
                    line.first.x,
                    line.first.y,
                    line.second.x,
                    line.second.y,
                    mapId,
                    roomId,
                )
                val result = repository.api.splitRoom(command, action.applianceId)
                if (result.isSuccess) {
                    flow.emit(MapUpdatedEffect(action.applianceId, mapId, null, action.onResult))
                    return
                }
                action.onResult(false, false)
            }
            is MergeRoomsAction -> {
                action.onResult(true, false)
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val rooms = state.editState.selectedRooms
                // Merging needs exactly two selected rooms; their ids are passed in selection
                // order.
                if (rooms == null || rooms.size != 2) return
                repository.trackEdit(state, action.applianceId, EditTool.MergeRoom, null)
                val command = MergeRoomsCommand(mapId, rooms.map { it.id })
                val result = repository.api.mergeRooms(command, action.applianceId)
                if (result.isSuccess) {
                    flow.emit(MapUpdatedEffect(action.applianceId, mapId, null, action.onResult))
                    return
                }
                action.onResult(false, false)
            }
            is SaveVirtualWallAction -> {
                action.onResult(true, false)
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val wall = state.editState.virtualWall ?: return
                repository.trackEdit(state, action.applianceId, EditTool.VirtualWall, null)
                val line = wall.line
                // The wall is sent as a four-point area: start, start, end, end
                val start = Point2D(line.first.x, line.first.y)
                val end = Point2D(line.second.x, line.second.y)
                val area = VirtualWallDto(wall.id, 2, listOf(start, start, end, end))
                // The command carries the whole area list, not just the edited wall, so any
                // existing area with the same id is dropped first and the new one appended. For
                // example, existing ids [3, 5] with wall id 5 become [3] and then [3, 5] with the
                // new geometry, and the count sent is 2.
                val areas = repository.mapConverter.areasOf(map).filter { it.id != area.id }.toMutableList()
                areas.add(area)
                // The last argument is the number of areas in the list being sent.
                val command = VirtualWallCommand(areas, mapId, areas.size)
                val result = repository.api.updateAreas(command, action.applianceId)
                if (result.isSuccess) {
                    flow.emit(MapUpdatedEffect(action.applianceId, mapId, null, action.onResult))
                    return
                }
                action.onResult(false, false)
            }
            is SelectMapAction -> {
                action.onResult(true, false)
                // Unlike the other branches, this one uses action.mapId instead of the currently
                // selected map; the second MapCommand argument is 1 here and 2 in the delete
                // branch.
                val result = repository.api.selectMap(MapCommand(action.mapId, 1), action.applianceId)
                if (!result.isSuccess) {
                    action.onResult(false, false)
                    // This error goes to the shared channel rather than the collector, because
                    // nothing else is emitted for this failure.
                    channel.emit(ShowError(j1_2.n()))
                    return
                }
                // Here onResult is handed to the refresh event, so completion is reported by the
                // refresh handler rather than by this branch.
                flow.emit(RefreshMapsEvent(action.applianceId, action.onResult))
                flow.emit(MapSelectedEffect(action.applianceId, action.mapId))
                // Only when showMessage is set does a MapUpdatedEffect carry the action's message;
                // ActivateNewMapAction always sets it.
                if (action.showMessage) {
                    flow.emit(MapUpdatedEffect(action.applianceId, action.mapId, action.message))
                }
            }
            is DeleteMapAction -> {
                action.onResult(true, false)
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val result = repository.api.deleteMap(MapCommand(mapId, 2), action.applianceId)
                if (!result.isSuccess) {
                    action.onResult(false, false)
                    return
                }
                // Dismiss every message that refers to the deleted map
                val related = state.messages.items.filter { message ->
                    val payload = message.payload
                    payload is MapMessagePayload && payload.mapId == mapId
                }
                for (message in related) {
                    flow.emit(DismissMessageEvent(message.messageId, message.applianceId))
                }
                // After all dismiss events are emitted there is a fixed half-second pause; only
                // then are the refresh and the success callback sent.
                delay(500L)
                flow.emit(RefreshMapsEvent(action.applianceId))
                action.onResult(false, true)
            }
            is SaveAvoidZoneAction -> {
                action.onResult(true, false)
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val zone = state.editState.avoidZone ?: return
                val type = zone.type
                // The zone's type is passed to tracking here, while the other edit tools pass
                // null.
                repository.trackEdit(state, action.applianceId, EditTool.AvoidZone, type)
                // The zone's type code becomes the area type, and every zone point is copied into
                // a Point2D in the same order.
                val area = VirtualWallDto(zone.id, type.code, zone.points.map { Point2D(it.x, it.y) })
                // As with virtual walls, a zone with an existing id replaces that area instead of
                // adding a duplicate.
                val areas = repository.mapConverter.areasOf(map).filter { it.id != area.id }.toMutableList()
                areas.add(area)
                val command = VirtualWallCommand(areas, mapId, areas.size)
                val result = repository.api.updateAreas(command, action.applianceId)
                if (result.isSuccess) {
                    flow.emit(MapUpdatedEffect(action.applianceId, mapId, null, action.onResult))
                    return
                }
                action.onResult(false, false)
            }
            is DeleteAvoidZoneAction -> {
                action.onResult(true, false)
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val zone = state.editState.avoidZone ?: return
                val areas = repository.mapConverter.areasOf(map).toMutableList()
                // Every area with the zone's id is removed; if none match, the unchanged list is
                // still sent.
                areas.removeAll { it.id == zone.id }
                val command = VirtualWallCommand(areas, mapId, areas.size)
                val result = repository.api.updateAreas(command, action.applianceId)
                if (result.isSuccess) {
                    flow.emit(MapUpdatedEffect(action.applianceId, mapId, null, action.onResult))
                    return
                }
                action.onResult(false, false)
            }
            is DeleteVirtualWallAction -> {
                action.onResult(true, false)
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val wall = state.editState.virtualWall ?: return
                val areas = repository.mapConverter.areasOf(map).toMutableList()
                // Same removal as for avoid zones, keyed on the virtual wall's id.
                areas.removeAll { it.id == wall.id }
                val command = VirtualWallCommand(areas, mapId, areas.size)
                val result = repository.api.updateAreas(command, action.applianceId)
                if (result.isSuccess) {
                    flow.emit(MapUpdatedEffect(action.applianceId, mapId, null, action.onResult))
                    return
                }
                action.onResult(false, false)
            }
            is StartSpotCleaningAction -> {
                // Spot cleaning only proceeds for a RobotVacuum; this branch never calls onResult.
                val vacuum = state.applianceRepository.findAppliance(action.applianceId) as? RobotVacuum ?: return
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val spotZone = state.editState.spotZone ?: return
                // The analytics event is sent before the spot area request, so it is recorded even
                // if that request fails.
                val event = AnalyticsEvent(4, "ExpandedView_StartSpotCleaning_RVC", emptyMap<String, Any?>())
                attachCalneTec(event, vacuum)
                repository.analytics.track(event)
                // Only the WellbeingGordias model gets area type 1; every other model sends null.
                val areaType = if (vacuum.model == ApplianceModel.WellbeingGordias) 1 else null
                // The spot area always uses id 1 and is sent as the only area in the command.
                val area = VirtualWallDto(1, areaType, spotZone.points.map { Point2D(it.x, it.y) })
                val command = SpotCleaningZoneCommand(mapId, listOf(area))
                val result = repository.api.setSpotArea(command, action.applianceId)
                // A failed spot area request ends the branch silently: there is no navigation, no
                // command and no callback.
                if (!result.isSuccess) return
                // The screen navigates back first, then after one second the startZoneClean
                // command is sent to the appliance.
                flow.emit(NavigateBackEffect)
                delay(1000L)
                repository.commandSender.sendCommand(action.applianceId, ApplianceCommand("startZoneClean"))
            }
            is SetFloorMaterialAction -> {
                action.onResult(true, false)
                val map = state.mapState.selectedMap ?: return
                val mapId = map.mapId ?: return
                val rooms = state.editState.selectedRooms
                // Exactly one room must be selected, so the mapping yields a single material
                // entry.
                if (rooms == null || rooms.size != 1) return
                val materials = rooms.map { RoomFloorMaterialDto(it.id, action.material.key) }
                val command = RoomFloorMaterialCommand(mapId, materials)
                val result = repository.api.setFloorMaterial(command, action.applianceId)
                if (result.isSuccess) {
                    flow.emit(MapUpdatedEffect(action.applianceId, mapId, null, action.onResult))
                    return
                }
                action.onResult(false, false)
            }
            is ActivateNewMapAction -> {
                flow.emit(NavigateBackEffect)
                // The selection is not performed here but emitted as a new SelectMapAction for the
                // collector to dispatch, with showMessage set to true so the message is shown.
                flow.emit(SelectMapAction(action.applianceId, action.mapId, true, action.message))
            }
            is LoadLayersAction -> {
                // Layers are cached per appliance by appending the appliance id to the key; a
                // missing entry falls back to MapLayers.defaults().
                val cached = readCached(
                    repository.cache,
                    CachePolicy.PersistentForever,
                    "zalbeLioLayersCacheKey${action.applianceId}",
                    MapLayers::class,
                )
                val layers = cached?.value ?: MapLayers.defaults()
                flow.emit(LayersLoaded(layers))
            }
            is ToggleLayerAction -> {
                // A new MapLayers is built in which only entries whose layerType matches get the
                // new visibility; if none match, the layers are emitted and saved unchanged.
                val layers = MapLayers(
                    state.mapState.layers.entries.map { entry ->
                        if (entry.layerType == action.layerType) {
                            entry.copy(visible = action.visible)
                        } else {
                            entry
                        }
                    },
                )
                // The new layers are emitted before the cache write, so the screen updates without
                // waiting for storage.
                flow.emit(LayersLoaded(layers))
                writeCached(
                    repository.cache,
                    CachePolicy.PersistentForever,
                    "zalbeLioLayersCacheKey${action.applianceId}",
                    layers,
                    MapLayers::class,
                )
            }
            is LoadMapAction -> {
                // LoadingChanged(true) and LoadingChanged(false) bracket the conversion of the raw
                // map data, with MapLoaded emitted between them.
                flow.emit(LoadingChanged(true))
                val map = repository.mapConverter.convert(action.mapData)
                flow.emit(MapLoaded(map))
                flow.emit(LoadingChanged(false))
            }
            else -> return
        }
    }
}
