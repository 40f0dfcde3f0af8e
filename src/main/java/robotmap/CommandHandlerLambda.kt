/*
 * Turns one map or room action into a sequence of events emitted on a flow collector, reading
 * appliances and the session from the store and calling the map API, decoder and room-settings
 * helper held by the source. Most branches look up the robot appliance, work on a copy of its map
 * list or on a freshly decoded map, and end by emitting either display events or an UpdateDevice
 * carrying a map transform. Around network calls, loading is reported either through SetLoading
 * events or through the action's onResult callback. Some branches emit RoomsLoaded, the same type
 * the RoomsLoaded branch below handles to seed default room settings. Actions matched by no branch
 * emit nothing.
 */
@file:OptIn(ExperimentalEncodingApi::class)

package robotmap

import app.wellbeing.reducer.Action2
import deviceupdates.UpdateDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import mapevents.ClearMap
import mapevents.ShowMap
import mapevents.ShowMapTitle
import mapmodel.Repetition
import mapmodel.RoomSettings
import mapping.RefreshMapAction
import mapupdates.MapsUpdate
import responseupdates.ResponseUpdate
import robot.CleanMode
import robot.CleanPattern
import robot.MopLevel
import robot.RobotAppliance
import robot.SuctionLevel
import robotcopy.copyWith
import roomlookup.RoomLookup
import selection.ClearSelection
import app.care.debugmenu.AppState

/**
 * Holds one action together with the store and source it needs; every call to invoke handles that
 * same action.
 */
class CommandHandlerLambda(
    private val event: Action2,
    private val store: AppState,
    private val source: CommandSource
) : suspend (FlowCollector<Any?>) -> Unit {

    /**
     * Events are emitted in the order they appear in each branch, and any return inside a branch
     * stops emission at that point.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Binding the action to a local val lets each branch smart-cast it to its action type.
        when (val e = event) {
            is ResetMapAction -> {
                // Clears the selection first, then the map, then the editor.
                collector.emit(ClearSelection)
                collector.emit(ClearMap)
                collector.emit(ResetEditor)
            }
            is ApplyMapData -> {
                // The branch emits nothing when the id is not in the registry or the entry is not
                // a RobotAppliance.
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                // The raw map data is passed straight to the decoder, while the fetch branches
                // below Base64-decode the response bytes first.
                val map = source.mapDecoder.decode(e.mapData)
                collector.emit(UpdateDevice(appliance.copyWith(mapsTransform = MapUpdate(map, 0))))
            }
            is RefreshMapAction -> {
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                // The first flag is true while the request runs and false once it finishes; the
                // second carries the outcome. This branch reports through both the callback and
                // SetLoading.
                e.onResult.invoke(true, false)
                collector.emit(SetLoading(true))
                val response = source.mapApi.refreshMaps(e.applianceId)
                // Loading ends whether or not the request succeeded, before the outcome reaches
                // the callback.
                collector.emit(SetLoading(false))
                e.onResult.invoke(false, response.isSuccess)
                if (response.isSuccess) {
                    collector.emit(UpdateDevice(appliance.copyWith(mapsTransform = ResponseUpdate(27, response))))
                }
            }
            is LoadMapAction -> {
                // When a callback is given it replaces SetLoading. Each return path below reports
                // the end through whichever of the two began the load.
                val onResult = e.onResult
                if (onResult != null) {
                    onResult.invoke(true, false)
                } else {
                    collector.emit(SetLoading(true))
                }
                // The title is emitted before the fetch, so it can be shown while the map loads.
                val title = e.title
                if (title != null) {
                    collector.emit(ShowMapTitle(title))
                }
                val response = source.mapApi.fetchMap(e.applianceId, e.mapId)
                if (!response.isSuccess) {
                    if (onResult != null) {
                        onResult.invoke(false, false)
                        return
                    }
                    collector.emit(SetLoading(false))
                    return
                }
                // An empty body or a failed decode ends the loading state the same way as a failed
                // request.
                val bytes = response.data?.bytes
                val map = bytes?.let { source.mapDecoder.decode(Base64.Default.decode(it)) } ?: run {
                    if (onResult != null) {
                        onResult.invoke(false, false)
                        return
                    }
                    collector.emit(SetLoading(false))
                    return
                }
                // This line is reached only when bytes were non-null, which required data to be
                // non-null. The shown map takes the id from the response rather than the decoded
                // one.
                collector.emit(ShowMap(map.copy(id = response.data!!.id)))
                // With openEditor set, the editor opens and RoomsLoaded follows so the rooms get
                // default settings.
                if (e.openEditor) {
                    collector.emit(OpenMapEditor)
                    collector.emit(RoomsLoaded(e.mapId, e.applianceId, map.rooms))
                }
                if (onResult != null) {
                    onResult.invoke(false, true)
                    return
                }
                collector.emit(SetLoading(false))
            }
            is FetchRoomsAction -> {
                // Runs without loading events or callbacks; a failed request, an empty body or a
                // failed decode just ends the branch.
                val response = source.mapApi.fetchMap(e.applianceId, e.mapId)
                if (response.isSuccess) {
                    val bytes = response.data?.bytes ?: return
                    val map = source.mapDecoder.decode(Base64.Default.decode(bytes)) ?: return
                    collector.emit(RoomsLoaded(e.mapId, e.applianceId, map.rooms))
                }
            }
            is LoadSharedMapAction -> {
                // A null map reference ends the branch before any request is made.
                val mapRef = e.mapRef ?: return
                val response = source.mapApi.fetchSharedMap(e.applianceId, mapRef)
                if (response.isSuccess) {
                    val bytes = response.data?.bytes ?: return
                    val map = source.mapDecoder.decode(Base64.Default.decode(bytes)) ?: return
                    // The appliance is looked up only after the fetch, so an unknown appliance
                    // drops the fetched map. Without applyToAppliance the map is only shown, not
                    // stored.
                    if (e.applyToAppliance) {
                        val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                        collector.emit(UpdateDevice(appliance.copyWith(mapsTransform = MapUpdate(map, 1))))
                    } else {
                        collector.emit(ShowMap(map))
                    }
                }
            }
            is SelectMapAction -> {
                // Guests cannot select maps, and the map id must already be in the appliance's map
                // list before loading starts.
                if (store.session.isGuest) return
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                val maps = appliance.mapState?.maps ?: return
                if (maps.toMutableList().firstOrNull { it.id == e.mapId } == null) return
                collector.emit(SetLoading(true))
                val response = source.mapApi.fetchMap(e.applianceId, e.mapId)
                if (response.isSuccess) {
                    val bytes = response.data?.bytes
                    // A successful decode leaves loading on: the RoomsLoaded emitted next reaches
                    // SetLoading(false) at the end of the RoomsLoaded branch.
                    val map = bytes?.let { source.mapDecoder.decode(Base64.Default.decode(it)) } ?: run {
                        collector.emit(SetLoading(false))
                        return
                    }
                    collector.emit(RoomsLoaded(e.mapId, e.applianceId, map.rooms))
                    return
                }
                // A failed request ends loading here.
                collector.emit(SetLoading(false))
            }
            is RoomsLoaded -> {
                // Replaces every setting on the map with defaults built from the loaded rooms, so
                // earlier choices, selection and order are discarded.
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                val maps = appliance.mapState?.maps ?: return
                val updatedMaps = maps.toMutableList()
                // If no map has this id, the firstOrNull below returns, so an index of -1 is never
                // used.
                val mapIndex = updatedMaps.indexOfFirst { it.id == e.mapId }
                val floorMap = updatedMaps.firstOrNull { it.id == e.mapId } ?: return
                val mopInstalled = appliance.mopInstalled
                // Only mopInstalled == true gives Low mop and VacuumAndMop; false or null gives
                // NotSet and Vacuum. Every room also gets Quiet suction, one repetition, the
                // SShape pattern and a final flag of false.
                val mopLevel = if (mopInstalled == true) MopLevel.Low else MopLevel.NotSet
                val cleanMode = if (mopInstalled == true) CleanMode.VacuumAndMop else CleanMode.Vacuum
                val settings = e.rooms.map { room ->
                    RoomSettings(
                        room.id, room.name, SuctionLevel.Quiet, mopLevel, Repetition.Once,
                        cleanMode, CleanPattern.SShape, false
                    )
                }
                updatedMaps[mapIndex] = floorMap.copy(roomSettings = settings)
                collector.emit(UpdateDevice(appliance.copyWith(mapsTransform = MapsUpdate(3, updatedMaps))))
                // Emitted even when no load was in progress, for example when RoomsLoaded comes
                // from openEditor in LoadMapAction.
                collector.emit(SetLoading(false))
            }
            is SetRoomSuction -> {
                // Each Set* branch finds the room by room and map id, copies it with one field
                // changed and passes the mutable map list, appliance and collector to
                // applyRoomSettings. Nothing is emitted here if the appliance, its maps or the
                // room is missing.
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                val maps = appliance.mapState?.maps ?: return
                val updatedMaps = maps.toMutableList()
                val room = RoomLookup.findRoom(e.roomId, e.mapId, updatedMaps) ?: return
                source.applyRoomSettings(updatedMaps, appliance, e.mapId, room.copy(suction = e.suction), collector)
            }
            is SetRoomMopLevel -> {
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                val maps = appliance.mapState?.maps ?: return
                val updatedMaps = maps.toMutableList()
                val room = RoomLookup.findRoom(e.roomId, e.mapId, updatedMaps) ?: return
                source.applyRoomSettings(updatedMaps, appliance, e.mapId, room.copy(mopLevel = e.mopLevel), collector)
            }
            is SetRoomRepetition -> {
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                val maps = appliance.mapState?.maps ?: return
                val updatedMaps = maps.toMutableList()
                val room = RoomLookup.findRoom(e.roomId, e.mapId, updatedMaps) ?: return
                source.applyRoomSettings(
                    updatedMaps, appliance, e.mapId, room.copy(repetition = e.repetition), collector
                )
            }
            is SetRoomPattern -> {
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                val maps = appliance.mapState?.maps ?: return
                val updatedMaps = maps.toMutableList()
                val room = RoomLookup.findRoom(e.roomId, e.mapId, updatedMaps) ?: return
                source.applyRoomSettings(updatedMaps, appliance, e.mapId, room.copy(pattern = e.pattern), collector)
            }
            is SetRoomCleanMode -> {
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                val maps = appliance.mapState?.maps ?: return
                val updatedMaps = maps.toMutableList()
                val room = RoomLookup.findRoom(e.roomId, e.mapId, updatedMaps) ?: return
                source.applyRoomSettings(
                    updatedMaps, appliance, e.mapId, room.copy(cleanMode = e.cleanMode), collector
                )
            }
            is ToggleRoom -> {
                // Sets or clears one room's selection flag and moves the room so that selected
                // rooms stay at the front of the list.
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                val maps = appliance.mapState?.maps ?: return
                val updatedMaps = maps.toMutableList()
                val floorMap = updatedMaps.firstOrNull { it.id == e.mapId } ?: return
                val mapIndex = updatedMaps.indexOfFirst { it.id == e.mapId }
                val roomSettings = floorMap.roomSettings ?: return
                val updatedRooms = roomSettings.toMutableList()
                val room = updatedRooms.firstOrNull { it.roomId == e.roomId } ?: return
                val updatedRoom = room.copy(isSelected = e.selected)
                // No move has happened yet, so currentIndex is the room's index in updatedRooms as
                // well.
                val originalRooms = floorMap.roomSettings ?: return
                val currentIndex = originalRooms.indexOfFirst { it.roomId == e.roomId }
                // Found before the toggled room is changed, so when a selected room is deselected
                // this can be that same room.
                val lastSelected = updatedRooms.lastOrNull { it.isSelected }
                // Selected rooms are kept at the front of the list, in cleaning order
                if (!e.selected) {
                    // A deselected room takes the place of the last selected room
                    // With no selected room the room stays where it is.
                    val targetIndex = updatedRooms.indexOfFirst {
                        lastSelected != null && it.roomId == lastSelected.roomId
                    }.let { if (it == -1) currentIndex else it }
                    // When the room is already the last selected one, or when no room is
                    // selected, nothing moves and only the copy with the new flag is written
                    // back.
                    if (targetIndex != currentIndex) {
                        // Shift the room one slot at a time into place
                        if (targetIndex > currentIndex) {
                            // Adjacent swaps carry the room from currentIndex to targetIndex while
                            // the rooms between shift one slot toward where it started. Example:
                            // deselecting A in [A*,B*,C*,D] gives targetIndex 2, the swaps give
                            // [B,C,A,D], and the write below leaves A unselected after C.
                            for (k in currentIndex until targetIndex) {
                                val tmp = updatedRooms[k + 1]
                                updatedRooms[k + 1] = updatedRooms[k]
                                updatedRooms[k] = tmp
                            }
                        } else {
                            for (k in currentIndex downTo targetIndex + 1) {
                                val tmp = updatedRooms[k - 1]
                                updatedRooms[k - 1] = updatedRooms[k]
                                updatedRooms[k] = tmp
                            }
                        }
                    }
                    // Overwrites the moved room at its new slot with the copy that carries the new
                    // flag.
                    updatedRooms[targetIndex] = updatedRoom
                } else {
                    // A selected room goes right after the last selected room
                    val targetIndex = if (lastSelected != null) {
                        // Example: selecting D in [A*,B,C,D] gives targetIndex 1; the downward
                        // swaps give [A,D,B,C], and D is then written back selected after A.
                        updatedRooms.indexOfFirst { it.roomId == lastSelected.roomId } + 1
                    } else {
                        0
                    }
                    // When the last selected room is the last in the list, targetIndex is past the
                    // end and the list is left unchanged.
                    if (targetIndex <= updatedRooms.lastIndex) {
                        if (currentIndex != targetIndex) {
                            // Shift the room one slot at a time into place
                            if (targetIndex > currentIndex) {
                                for (k in currentIndex until targetIndex) {
                                    val tmp = updatedRooms[k + 1]
                                    updatedRooms[k + 1] = updatedRooms[k]
                                    updatedRooms[k] = tmp
                                }
                            } else {
                                for (k in currentIndex downTo targetIndex + 1) {
                                    val tmp = updatedRooms[k - 1]
                                    updatedRooms[k - 1] = updatedRooms[k]
                                    updatedRooms[k] = tmp
                                }
                            }
                        }
                        updatedRooms[targetIndex] = updatedRoom
                    }
                }
                updatedMaps[mapIndex] = floorMap.copy(roomSettings = updatedRooms)
                // Example: selecting a room on map 1 while map 2 has rooms X* and Y* rewrites map
                // 2 with both unselected, keeping its order. A map whose settings are null is
                // copied with null settings.
                if (e.selected) {
                    // Selecting a room clears the selection on every other map
                    updatedMaps.forEachIndexed { index, other ->
                        if (other.id != e.mapId) {
                            val otherRooms = other.roomSettings?.toMutableList()
                            val otherOriginal = other.roomSettings
                            if (otherOriginal != null) {
                                otherOriginal.forEachIndexed { roomIndex, otherRoom ->
                                    if (otherRoom.isSelected) {
                                        val cleared = otherOriginal[roomIndex].copy(isSelected = false)
                                        otherRooms?.set(roomIndex, cleared)
                                    }
                                }
                            }
                            updatedMaps[index] = other.copy(roomSettings = otherRooms)
                        }
                    }
                }
                // The whole rewritten map list is sent, including maps this branch did not change.
                collector.emit(UpdateDevice(appliance.copyWith(mapsTransform = MapsUpdate(4, updatedMaps))))
            }
            is MoveRoom -> {
                val appliance = store.registry.find(e.applianceId) as? RobotAppliance ?: return
                val maps = appliance.mapState?.maps ?: return
                val updatedMaps = maps.toMutableList()
                val floorMap = updatedMaps.firstOrNull { it.id == e.mapId } ?: return
                val mapIndex = updatedMaps.indexOfFirst { it.id == e.mapId }
                val roomSettings = floorMap.roomSettings
                // With no room settings, nothing is emitted.
                if (roomSettings != null) {
                    val updatedRooms = roomSettings.toMutableList()
                    // Both indices must be valid positions in the room list; otherwise the list
                    // access throws.
                    val from = updatedRooms[e.fromIndex]
                    val to = updatedRooms[e.toIndex]
                    // Rooms only move within the selected or within the unselected group
                    if (from.isSelected && to.isSelected || !from.isSelected && !to.isSelected) {
                        val fromIndex = e.fromIndex
                        val toIndex = e.toIndex
                        if (fromIndex != toIndex) {
                            // Shift the room one slot at a time into place
                            if (toIndex > fromIndex) {
                                for (k in fromIndex until toIndex) {
                                    val tmp = updatedRooms[k + 1]
                                    updatedRooms[k + 1] = updatedRooms[k]
                                    updatedRooms[k] = tmp
                                }
                            } else {
                                for (k in fromIndex downTo toIndex + 1) {
                                    val tmp = updatedRooms[k - 1]
                                    updatedRooms[k - 1] = updatedRooms[k]
                                    updatedRooms[k] = tmp
                                }
                            }
                        }
                    }
                    // Written back and emitted even when the move was refused or both indices were
                    // equal.
                    updatedMaps[mapIndex] = floorMap.copy(roomSettings = updatedRooms)
                    collector.emit(UpdateDevice(appliance.copyWith(mapsTransform = MapsUpdate(5, updatedMaps))))
                }
            }
            else -> {}
        }
    }
}
