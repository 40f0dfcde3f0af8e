package app.wellbeing

import app.zone2.AreaKind

/**
 * The zone open in the robot's zone editor, as the zone editor's handlers (app.commands) read it:
 * its [id], its [label] and [name] (the text shown and the name the user gave it), and the area
 * kind picked for it ([selectedArea], null while none is).
 */
data class ZoneEditorState(
    @JvmField val id: String? = null,
    @JvmField val label: String? = null,
    @JvmField val name: String? = null,
    @JvmField val selectedArea: AreaKind? = null,
)
