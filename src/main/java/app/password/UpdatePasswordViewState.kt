package app.password

/** The state of the update-password screen: whether the reset link is being sent. */
data class UpdatePasswordViewState(val isSending: Boolean = false)
