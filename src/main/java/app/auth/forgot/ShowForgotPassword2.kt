package app.auth.forgot

/** Show the forgot-password screen with the [status] code of the reset request (a store action). */
data class ShowForgotPassword2(val status: Int?)
