package controls

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable

/** The consent check box: [checked] while consent is given; a tap hands the new value to [onToggleConsent]. */
@Composable
fun ConsentMessage(checked: Boolean, onToggleConsent: (Boolean) -> Unit) {
    Checkbox(checked = checked, onCheckedChange = onToggleConsent)
}
