package routinetracking

/** Records the routine editor's events, in order. */
class RoutineEventHandler {
    private val events = mutableListOf<String>()

    val recorded: List<String> get() = events

    fun onEvent(event: String) {
        events.add(event)
    }
}
