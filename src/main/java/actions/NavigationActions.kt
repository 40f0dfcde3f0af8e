package actions

import app.wellbeing.reducer.Action2

/** Store action: leave the current screen. */
data object NavigateBack : Action2

/**
 * Store action: open the settings of the selected program (no program runs on the appliance):
 * the selection's [id], [kind], [options] and [settings]; [fromSelection] tells that the user
 * came from the program list.
 */
data class OpenProgramSettings(
    val id: String?,
    val kind: Any?,
    val options: Any?,
    val settings: Any?,
    val fromSelection: Boolean,
) : Action2

/** Store action: show the program that runs on the appliance, for the selection of this [kind] and [id]. */
data class OpenRunningProgram(val kind: Any?, val id: String?) : Action2

/** A callback that takes the value a task succeeded with. */
typealias ValueAction = (Any?) -> Unit
