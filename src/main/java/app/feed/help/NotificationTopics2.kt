package app.feed.help

/**
 * NotificationTopics under the names that app.appliance.nav.EventCollector reads:
 * the maintenance events whose notification opens its feed entry rather than the care
 * screen. They are the two lists that app.actions.ApplianceActionHandler reads for the same step.
 */
object NotificationTopics2 {
    @Suppress("UNCHECKED_CAST")
    val logWaterTopicList: List<String> get() = NotificationTopics.saltNotifications as List<String>

    @Suppress("UNCHECKED_CAST")
    val logOilTopicList: List<String> get() = NotificationTopics.feedNames as List<String>
}
