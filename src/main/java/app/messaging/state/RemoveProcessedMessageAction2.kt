package app.messaging.state

import app.appliance.model.Appliance
import app.wellbeing.reducer.Action2

/**
 * Drops the processed push action of [target]: [RemoveProcessedMessageAction] in the shape that
 * app.feedback4.FeedbackSendCoroutine sends, with the user's [appliance] that
 * it is about (null when the list holds none).
 */
data class RemoveProcessedMessageAction2(
    val target: MessageTarget,
    val appliance: Appliance?,
) : Action2
