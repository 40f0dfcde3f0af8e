package app.messaging.state

import app.wellbeing.reducer.CareStoreEffect

/**
 * Shows the notification of a handled push action's [target]: ShowNotificationEffect in the shape
 * that app.feedback4.FeedbackSendCoroutine sends.
 */
data class ShowNotificationEffect3(val target: MessageTarget) : CareStoreEffect
