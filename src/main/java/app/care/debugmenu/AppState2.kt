package app.care.debugmenu

/**
 * The forgot-password screen's state in the shape that app.navigation.ActionDispatcher2 (kind 18)
 * reads: its form's e-mail and the status of the last reset request (AppState
 * here is the whole app's state).
 */
data class AppState2(val content: Content = Content()) {
    data class Content(val form: Form = Form())

    data class Form(val email: String? = null, val status: Status? = null)

    /** The answer to the last reset request: its status [code]. */
    data class Status(val code: Int?)
}
