package app.core2

import app.wellbeing.reducer.Action2

/**
 * Asks for the user manual of the product [id]: CommandDispatchCoroutine fetches its address in
 * the phone's language and opens it.
 */
data class OpenUserManualAction(val id: String?) : Action2
