package app.voice.routing

/**
 * The voice-assistant routing lists, under the names that app.appliance.nav.EventCollector reads:
 * the mass-push events whose feed entry a notification opens (CommandChannel's event names, the
 * list that app.actions.ApplianceActionHandler reads for the same step).
 */
object VoiceRouting {
    val PROACTIVE_NOTIFICATION_ROUTE_TOPICS: Set<String> get() = CommandChannel.eventNames
}
