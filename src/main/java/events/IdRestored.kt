package events

/** The id of the selected item, restored (from saved state). */
open class IdRestored(val id: String?) : app.wellbeing.reducer.Action2
