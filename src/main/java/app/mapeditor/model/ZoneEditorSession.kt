package app.mapeditor.model

import kotlinx.coroutines.flow.MutableStateFlow

/** The zone being edited: the panel's [title], whether there are [hasUnsavedChanges] and whether it [canSave]. */
data class ZoneEditState(
    val title: String = "",
    val hasUnsavedChanges: Boolean = false,
    val canSave: Boolean = false,
)

/** The zone editor: whether a zone is being saved ([isSaving]) and the zone being edited. */
data class ZoneEditorState(
    val isSaving: Boolean = false,
    val editState: ZoneEditState = ZoneEditState(),
)

/** The robots' maps the editor has loaded, by map id; [isSyncing] while they are being fetched. */
class MapStorages(
    private val maps: Map<String, Any> = emptyMap(),
    val isSyncing: Boolean = false,
) {
    fun get(id: String): Any? = maps[id]

    /** A copy that holds [map] under [id]. */
    fun with(id: String, map: Any): MapStorages = MapStorages(maps + (id to map), isSyncing)
}

/** The flags a tip's settings hold, by key. */
data class TipSettings(val flags: Map<String, Boolean>? = null)

/** The tip settings of one robot. */
data class TipEntry(val settings: TipSettings? = null)

/** The tip settings of the robots, by product number. */
data class Tips(val entries: Map<String, TipEntry>? = null)

/** What the zone editor holds while it is open. */
data class ZoneEditorSessionState(
    val mapEditor: MapEditorState = MapEditorState(),
    val zoneEditor: ZoneEditorState = ZoneEditorState(),
    val storages: MapStorages = MapStorages(),
    val tips: Tips = Tips(),
)

/** The zone editor's state while it is open (its view model writes it, its screens read it). */
object ZoneEditorSession {
    val state: MutableStateFlow<ZoneEditorSessionState> = MutableStateFlow(ZoneEditorSessionState())

    /** Changes the state by [transform]. */
    fun update(transform: (ZoneEditorSessionState) -> ZoneEditorSessionState) {
        state.value = transform(state.value)
    }
}
