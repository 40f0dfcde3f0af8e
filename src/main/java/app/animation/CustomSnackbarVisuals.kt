/*
 * Holds what the app's snackbar host needs to show one message: a LogLevel2 type, an absolute
 * dismiss time in epoch milliseconds, a swipe-down flag, an optional action label and callback,
 * and the text. It implements Material3's SnackbarVisuals with a fixed Short duration and no
 * dismiss action, so showSnackbar carries its custom timing in these extra fields.
 */
package app.animation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import java.util.UUID

class CustomSnackbarVisuals(
    val type: LogLevel2,
    val dismissTime: Long,
    val dismissOnSwipeDown: Boolean,
    override val actionLabel: String?,
    override val message: String,
    val onAction: (() -> Unit)?
) : SnackbarVisuals {
    /**
     * Each instance gets a fresh random id, and equals and hashCode include it, so two snackbars
     * with identical content still compare unequal and each one shown counts as a new item.
     */
    val id = UUID.randomUUID()
    override val duration = SnackbarDuration.Short
    override val withDismissAction = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomSnackbarVisuals) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (dismissTime != other.dismissTime) return false
        if (dismissOnSwipeDown != other.dismissOnSwipeDown) return false
        if (actionLabel != other.actionLabel) return false
        if (duration != other.duration) return false
        if (message != other.message) return false
        if (withDismissAction != other.withDismissAction) return false
        // Lambdas compare by reference, so only the very same onAction object matches.
        if (onAction != other.onAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + dismissTime.hashCode()
        result = 31 * result + dismissOnSwipeDown.hashCode()
        result = 31 * result + (actionLabel?.hashCode() ?: 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + withDismissAction.hashCode()
        result = 31 * result + (onAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomSnackbarVisuals(id=$id, type=$type, dismissTime=$dismissTime, dismissOnSwipeDown=$dismissOnSwipeDown, actionLabel=$actionLabel, duration=$duration, message=$message, withDismissAction=$withDismissAction, onAction=$onAction)"
    }
}
