package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes the element clickable while [enabled]: a click calls [onClick]. */
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)
