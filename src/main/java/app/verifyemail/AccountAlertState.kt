package app.verifyemail

import app.api.TextKey

/** An alert of the verify-email flow shown to the user: the text key of its [message]. */
data class AccountAlertState(val message: TextKey)
