package app.messaging.model

/**
 * What a pending push action asks for (app.feedback4.FeedbackSendCoroutine). Only the entry that
 * the code names is known: registering an appliance, which runs even for an
 * appliance that the user's list does not hold yet.
 */
enum class ActionType {
    RegisterAppliance,
}
