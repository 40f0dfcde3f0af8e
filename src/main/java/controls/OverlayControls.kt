/*
 * Lays out the overlay of a full-size view as one row, padded 16 dp, holding three buttons in
 * order: the caller's labelled action, then a subtle Cancel and a ghost Close, whose texts come
 * from the localizer.
 */
package controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import app.text.TextKeys
import localization.Localizer
import widgets.ActionButton

/** The controls over a full-size view: its [label], its action, and dismiss and close. */
@Composable
fun OverlayControls(
    modifier: Modifier,
    localizer: Localizer,
    label: String,
    onAction: () -> Unit,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
) {
    Row(modifier.padding(16.dp)) {
        // Only this button gets [enabled]; the other two pass no enabled value and call onDismiss
        // and onClose.
        ActionButton(text = label, enabled = enabled, onClick = onAction)
        ActionButton(text = localizer.format(TextKeys.of("Cancel_Button")), style = ButtonStyle.SUBTLE, onClick = onDismiss)
        ActionButton(text = localizer.format(TextKeys.of("Close_Button")), style = ButtonStyle.GHOST, onClick = onClose)
    }
}
