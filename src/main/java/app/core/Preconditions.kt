package app.core

import app.wellbeing.reducer.State

/**
 * What stands between the user and the app when it starts (the service is unavailable, an update
 * is required ...): a short [label] for it and its [details], as the analytics events report them;
 * both are null while nothing stands in the way.
 */
data class Preconditions(
    val label: String? = null,
    val details: String? = null,
) : State
