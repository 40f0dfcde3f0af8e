package notifications

/**
 * How a push notification presents itself: the push-notification handling
 * (app.appliance.nav.EventCollector) shows each kind differently while the app is open and routes
 * Info and Reminder by category, Alert and Activity to the appliance card.
 *
 * The declaration order follows EventCollector's snackbar switch on the ordinal: 0 is the info
 * snackbar, 1 the alert one with its action always shown, 2 the activity one, and Reminder shows no
 * snackbar there.
 */
enum class MessageType {
    Info,
    Alert,
    Activity,
    Reminder;

    companion object {
        /** The type named [value] (any case); Info where the payload names none or an unknown one. */
        @JvmStatic
        fun fromValue(value: String): MessageType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Info
    }
}
