package app.zones

/** The zone being edited (its panel title, unsaved changes, whether it can be saved): the map editor's [app.mapeditor.model.ZoneEditState]. */
typealias ZoneEditState = app.mapeditor.model.ZoneEditState

/** The zone editor as the zone screens read it: the zone being edited ([editing]) and whether it is being saved. */
data class ZoneEditorState(
    val editing: ZoneEditState = ZoneEditState(),
    val isSaving: Boolean = false,
)

/** The zones the zones screen lists: a map's zones under its [title]. */
data class ZoneGroup(
    val title: String = "",
    val zones: List<Zone> = emptyList(),
)

/** The zone that the zone details screen shows: its [id] and [name]. */
data class ZoneItem(
    val id: String,
    val name: String = "",
)
