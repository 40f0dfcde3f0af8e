package app.actions

/**
 * Handles what a screen of the favorites' routes (app.navigation9.ApplianceRoute) sends: an
 * [action] with its [argument] (null where it has none).
 */
fun interface ActionHandler {
    fun handle(action: Any?, argument: Any?): Any?
}
