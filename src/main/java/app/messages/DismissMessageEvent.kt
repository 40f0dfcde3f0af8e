package app.messages

import app.wellbeing.reducer.Action2

/** Dismiss the message [messageId] of the appliance [applianceId]. */
data class DismissMessageEvent(val messageId: String, val applianceId: String) : Action2
