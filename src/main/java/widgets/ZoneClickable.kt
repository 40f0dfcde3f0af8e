package widgets

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a zone clickable while [enabled]: a click calls [onClick]. */
fun Modifier.zoneClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)
