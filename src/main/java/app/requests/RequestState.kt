package app.requests

import app.api.TextKey

/** Where a request of a settings screen stands ([status]) and the text to show for it ([message], null for none). */
data class RequestState(val status: RequestStatus, val message: TextKey? = null)

/**
 * The steps of a settings request, in the order the effect handlers read them: not sent, in
 * progress, done, failed, failed in its confirmation dialog, confirmed in its dialog, failed after
 * confirming, and cancelled.
 */
enum class RequestStatus {
    NOT_SET,
    IN_PROGRESS,
    SUCCESS,
    FAILURE,
    DIALOG_FAILURE,
    DIALOG_CONFIRMED,
    CONFIRMED_FAILURE,
    CANCELLED,
}
