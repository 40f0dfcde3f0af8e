package app.appliance32

import app.events.Event

/**
 * Sets the fan speed of an air purifier to [fanSpeed] (the name ShowInternalFailureCoroutine, the
 * fan speed command's handler, reads it by; the members its handler reads).
 * [favorites] and [selectFavorite] let the handler select a favorite that matches the new setting;
 * [progress] is told true when the command starts and false when it ends.
 */
data class InternalFailureAction(
    val applianceId: String,
    val fanSpeed: Int,
    val favorites: List<*>? = null,
    val selectFavorite: Function1<*, *> = { _: Any? -> },
    val progress: (Boolean) -> Unit = {},
) : Event()
