package app.map.cleaning

import app.care.debugmenu.AppState
import app.floorplan.VirtualWallDto
import app.graph.AppComponent
import app.map.AvoidZone
import app.map.CleaningAvoidType
import app.map.layers.MapLayers
import kotlinx.serialization.Serializable

/** A room of a robot's map. */
@Serializable
data class MapRoom(val id: Int, val name: String = "")

/** A robot's map as the cloud sends it: its id, name, rooms and areas (walls and zones). */
@Serializable
data class MapDataDto(
    val mapId: Int? = null,
    val name: String = "",
    val rooms: List<MapRoom> = emptyList(),
    val areas: List<VirtualWallDto> = emptyList(),
)

/** A robot's map as the editor holds it. */
data class EditableMap(
    val mapId: Int?,
    val name: String,
    val rooms: List<MapRoom>,
    val areas: List<VirtualWallDto>,
)

/** A virtual wall being edited: its area [id] and its [line] (start, end). */
data class VirtualWall(val id: Int, val line: Pair<MapPoint, MapPoint>)

/** The area type code the cloud gives an avoid zone of this kind. */
val CleaningAvoidType.code: Int get() = avoidType

/** The zone drawn for spot cleaning, by its corner [points]. */
data class SpotZone(val points: List<MapPoint>)

/**
 * What the map editor is working on: the rooms chosen ([selectedRooms]), the line a room is divided
 * along ([divideLine]), the wall, avoid zone or spot zone being drawn.
 */
data class MapEditState(
    val selectedRooms: List<MapRoom>? = null,
    val divideLine: Pair<MapPoint, MapPoint>? = null,
    val virtualWall: VirtualWall? = null,
    val avoidZone: AvoidZone? = null,
    val spotZone: SpotZone? = null,
)

/** A message shown about a robot ([applianceId]); [payload] says what it is about. */
data class MapMessage(val messageId: String, val applianceId: String, val payload: Any?)

/** The messages shown about the robots' maps. */
data class MapMessages(val items: List<MapMessage> = emptyList())

/** The robot map editor's state: the selected map, the layers shown, the edit, the map messages. */
data class MapEditorState(
    val selectedMap: EditableMap? = null,
    val layers: MapLayers = MapLayers.defaults(),
    val edit: MapEditState = MapEditState(),
    val messages: MapMessages = MapMessages(),
    val loading: Boolean = false,
)

// What CleanCommandHandler reads of AppState: the editor's state is kept in the ZalbeLio map slice.
val AppState.mapState: MapEditorState get() = zalbeLioState.editor
val AppState.editState: MapEditState get() = zalbeLioState.editor.edit
val AppState.messages: MapMessages get() = zalbeLioState.editor.messages
val AppState.applianceRepository: AppComponent.ApplianceLookup get() = AppComponent.ApplianceLookup(this)
