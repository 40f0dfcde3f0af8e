package app.commands

import androidx.compose.runtime.Composer
import app.navigation9.composeInto

/**
 * The confirmation dialog in the compiled form that DeleteZoneContent calls (visible, title,
 * message, loading, dismiss text and action, confirm text and action, dismiss request, whether a
 * tap outside dismisses it, composer, changed flags, defaults): components.ConfirmationDialog.
 * Bit 9 of [defaults] leaves [dismissOnClickOutside] at its default (true); when false, a tap
 * outside or back does nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun ConfirmationDialog(
    visible: Boolean,
    title: String,
    message: String,
    isLoading: Boolean,
    dismissText: String,
    onDismiss: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    dismissOnClickOutside: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val outside = if (defaults and 512 != 0) true else dismissOnClickOutside
    composeInto(composer, changed) {
        components.ConfirmationDialog(
            visible = visible,
            title = title,
            message = message,
            dismissText = dismissText,
            onDismiss = onDismiss,
            confirmText = confirmText,
            onConfirm = onConfirm,
            onDismissRequest = if (outside) onDismissRequest else ({}),
            isLoading = isLoading,
        )
    }
}
