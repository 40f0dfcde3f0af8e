package selection

/** The id of the item the user selected. */
open class IdSelected(val id: String?) : app.wellbeing.reducer.Action2
