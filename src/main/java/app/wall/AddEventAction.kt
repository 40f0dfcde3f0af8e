package app.wall

import app.wellbeing.reducer.Action2

/** A change of the setup's wall of items. */
interface AddEventAction : Action2

data class AddItem(val item: Any?) : AddEventAction
data object ClearItems : AddEventAction
