package analytics

import app.snackbar.SnackbarType
import ui.messages.MessageSeverity

/**
 * The one-off message a screen's view model asks the screen to show as a snackbar (the side
 * effect state of checkout.StatefulViewModel in its mode 2). The default instance holds nothing
 * to show; the screen shows a pending message once and then resets the state to the default.
 *
 * Callers name the message's kind [snackbarType] or [snackbarVisibility], and read the state as
 * shouldShow/isVisible/show, type/messageType, message and severity: these all read the same
 * fields.
 */
data class ApplianceNameUpdate(
    val snackbarMessage: String? = null,
    val snackbarType: SnackbarType? = null,
    val snackbarVisibility: SnackbarType? = null,
    /** Whether the snackbar offers its second button. */
    val snackbarCta: Boolean = false,
    /** The id of a message to show instead of a text. */
    val displayMessage: String? = null,
    /** The label of the error snackbar's action button, when it offers one. */
    @JvmField val actionLabel: String? = null,
) {
    /** The kind of the pending message; a message given without a kind is a plain note. */
    @JvmField
    val type: SnackbarType = snackbarType ?: snackbarVisibility ?: SnackbarType.INFO

    val messageType: SnackbarType
        get() = type

    @JvmField
    val message: String = snackbarMessage ?: displayMessage ?: ""

    /** A message is pending when a text, a kind or a message id has been set. */
    val shouldShow: Boolean
        get() = snackbarMessage != null || snackbarType != null || snackbarVisibility != null || displayMessage != null

    val isVisible: Boolean
        get() = shouldShow

    /** The same as [shouldShow]; a field, as the Java coroutines that show the snackbar read it. */
    @JvmField
    val show: Boolean = shouldShow

    /** The same as [shouldShow]. */
    @JvmField
    val hasMessage: Boolean = shouldShow

    /** The action label under the name some callers read it by. */
    @JvmField
    val detail: String? = actionLabel

    /** Warnings and errors are shown as warnings, everything else as a note. */
    val severity: MessageSeverity
        get() = when (type) {
            SnackbarType.WARNING, SnackbarType.ERROR -> MessageSeverity.WARNING
            else -> MessageSeverity.INFO
        }

    companion object {
        /** The state with [message] pending as a snackbar of the kind [type] (a plain note when null). */
        @JvmStatic
        fun withMessage(update: ApplianceNameUpdate, message: String, type: SnackbarType?): ApplianceNameUpdate =
            update.copy(snackbarMessage = message, snackbarType = type)
    }
}
