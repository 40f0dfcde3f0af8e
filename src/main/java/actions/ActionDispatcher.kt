package actions

/** Sends a screen's actions (events, intents and commands) to whoever handles them. */
fun interface ActionDispatcher {
    fun dispatch(action: Any)
}
