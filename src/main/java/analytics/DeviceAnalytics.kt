package analytics

/** The device details screen's analytics: the events it records, in order. */
class DeviceAnalytics {
    private val events = mutableListOf<String>()

    val recorded: List<String> get() = events

    fun track(event: String) {
        events.add(event)
    }
}
