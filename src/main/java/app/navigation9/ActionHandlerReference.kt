package app.navigation9

import app.actions.ActionHandler

/**
 * The [ActionHandler] of a favorites route as the callback its screen takes (ApplianceRoute's
 * kinds 6 to 10, one for each screen): each passes the screen's two arguments to [handler].
 */
class ActionHandlerReference(val handler: ActionHandler, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = handler.handle(p1, p2)
}
