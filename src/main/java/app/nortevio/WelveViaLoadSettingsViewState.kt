package app.nortevio

import app.api.TextKey

/**
 * Holds the loading flag, an optional error text key and whether retry is offered.
 */
data class WelveViaLoadSettingsViewState(
    val isLoading: Boolean,
    val errorMessageKey: TextKey?,
    val allowRetry: Boolean
)
