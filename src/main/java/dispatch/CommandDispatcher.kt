package dispatch

/** Takes the commands and events of a screen. */
fun interface CommandDispatcher {
    fun dispatch(command: Any)
}
