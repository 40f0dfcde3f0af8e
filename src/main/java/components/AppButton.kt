package components

import androidx.compose.ui.platform.LocalContext
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle

/**
 * The design system's button: [style] gives its colours (filled for EMPHASIS, light for SUBTLE,
 * none for GHOST); [size] its height; [destructive] turns it to the error colours. While loading
 * ([isLoading] or [loading]) it shows a progress indicator instead of its label and ignores
 * taps; [isDisabled] is the inverse of [enabled]; an [important] label is bold. [icon] (or [iconRes]) stands before [text].
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    size: ButtonSize = ButtonSize.LARGE,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
    loading: Boolean = false,
    @DrawableRes icon: Int? = null,
    @DrawableRes iconRes: Int? = null,
    destructive: Boolean = false,
    important: Boolean = false,
    onClick: () -> Unit,
) {
    val busy = isLoading || loading
    val active = enabled && !isDisabled && !busy
    val height = if (size == ButtonSize.SMALL) 32.dp else 48.dp
    val sized = modifier.defaultMinSize(minHeight = height)
    val label: @Composable () -> Unit = {
        if (busy) {
            CircularProgressIndicator(Modifier.size(height / 2), color = LocalContentColor.current, strokeWidth = 2.dp)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A resource id that this build's resources do not hold (callers pass the literal
                // ids of another build) draws no icon.
                val context = LocalContext.current
                val drawable = (icon ?: iconRes)?.takeIf { id -> runCatching { context.resources.getResourceName(id) }.isSuccess }
                if (drawable != null) {
                    Icon(painterResource(drawable), contentDescription = null)
                    if (text != null) Spacer(Modifier.width(8.dp))
                }
                // An important action (a dialog's key negative choice) reads in bold.
                if (text != null) Text(text, fontWeight = if (important) FontWeight.Bold else null)
            }
        }
    }
    val scheme = MaterialTheme.colorScheme
    // The style gives the label and edge colours; the fill follows the style's emphasis.
    val container = when (style) {
        ButtonStyle.GHOST, ButtonStyle.GHOST_OVERLAY, ButtonStyle.OUTLINED -> Color.Transparent
        ButtonStyle.SUBTLE, ButtonStyle.SUBTLE_OVERLAY -> scheme.secondaryContainer
        ButtonStyle.LIGHT -> scheme.surface
        ButtonStyle.DARK -> scheme.inverseSurface
        ButtonStyle.CUSTOM -> scheme.surfaceVariant
        else -> scheme.primary
    }
    val filled = container != Color.Transparent
    Button(
        onClick = onClick,
        modifier = sized,
        enabled = active,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (destructive && filled) scheme.error else container,
            contentColor = if (destructive) (if (filled) scheme.onError else scheme.error) else style.contentColor(),
        ),
        border = BorderStroke(1.dp, style.borderColor()),
    ) { label() }
}
