package app.state

import app.messaging.state.PushState

/**
 * The part of the app's store that the messaging effects read: the current push [state], the
 * push [config] and the user's appliances. Each read gives the store's value at that moment.
 */
class StateStore(
    private val pushState: () -> PushState,
    val config: PushConfig,
    private val appliances: () -> List<Any>?,
) {
    val state: PushState get() = pushState()

    /** The user's appliances; null while the list is not loaded. */
    fun allAppliances(): List<Any>? = appliances()
}

/** The push settings of the app: push registration runs only when [enabled]. */
data class PushConfig(val enabled: Boolean)
