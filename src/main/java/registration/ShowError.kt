package registration

import app.api.TextKey

/** Shows the error whose text is [message] on the account registration screen. */
data class ShowError(val message: TextKey)
