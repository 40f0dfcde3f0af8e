package trigger

/** What started a tracked flow, by the [name] of its event. */
class EventTrigger(private val name: String) {
    fun eventName(): String = name
}
