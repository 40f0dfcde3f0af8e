package app.messaging.state

import app.messaging.model.ActionType

/**
 * A push action waiting to be handled: the account it belongs to (empty for none), its [target]
 * and what it asks for ([type]).
 */
data class PendingMessageAction(
    val accountId: String,
    val target: MessageTarget,
    val type: ActionType,
)

/** What a push action is about: the appliance, by its id ("\${applianceId}" while not filled in). */
data class MessageTarget(val applianceId: String)
