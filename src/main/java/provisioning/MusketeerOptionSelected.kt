package provisioning

import app.wellbeing.reducer.Action2

/** An option of the Musketeer flow setup screen was chosen ([selected] true) or cleared. */
data class MusketeerOptionSelected(val option: Any, val selected: Boolean) : Action2
