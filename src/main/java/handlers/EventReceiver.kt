package handlers

/** Receives the values of observed sources, by the source's index. */
interface EventReceiver {
    fun onEvent(index: Int, value: Any?)
}
