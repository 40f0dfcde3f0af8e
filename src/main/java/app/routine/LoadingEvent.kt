package app.routine

import app.wellbeing.reducer.Action2

/**
 * Says whether the routines are loading; when a load has ended, [content] is what it brought, or
 * null.
 */
data class LoadingEvent(
    val isLoading: Boolean,
    val content: Any? = null,
) : Action2
