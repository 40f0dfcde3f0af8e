package app.analytics5

/** The name an analytics event is logged under. */
class AnalyticsEventDefinition(val name: String)

/**
 * The analytics events that the sign-in flow logs by type; each event's name is its entry's name.
 */
enum class AnalyticsEventType {
    LOGIN;

    val definition: AnalyticsEventDefinition get() = AnalyticsEventDefinition(name)
}
