/*
 * Draws an action button in one of two forms, chosen by whether a label is given: an icon-only
 * Material button, or the design system's AppButton. In both forms, showProgress is folded into
 * enabled, so a busy button never takes taps, and the content is replaced by a loading state.
 */
package widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import components.AppButton

/**
 * A button with [text] or only an [icon] (drawable id), in [style]; while [showProgress] it shows
 * a progress indicator and takes no taps.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: Int? = null,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    showProgress: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Only an icon with no text takes this branch; text with or without an icon, or neither, goes
    // to AppButton, the only branch that applies style.
    if (text == null && icon != null) {
        androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier, enabled = enabled && !showProgress) {
            if (showProgress) {
                // The spinner takes the icon's place at a fixed 24 dp.
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Icon(painter = painterResource(icon), contentDescription = null)
            }
        }
    } else {
        AppButton(
            modifier = modifier,
            text = text,
            style = style,
            enabled = enabled && !showProgress,
            isLoading = showProgress,
            icon = icon,
            onClick = onClick,
        )
    }
}
