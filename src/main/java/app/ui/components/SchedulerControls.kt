package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.button.ButtonStyle

/** An icon button showing the drawable [icon] in [style]; it does nothing while not [enabled]. */
@Composable
fun AppIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    style: ButtonStyle = ButtonStyle.GHOST,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The icon shows where the app's resources hold it (as components.AppButton does); the button stays.
    val context = androidx.compose.ui.platform.LocalContext.current
    val known = runCatching { context.resources.getResourceName(icon) }.isSuccess
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        if (known) Icon(painter = painterResource(icon), contentDescription = null)
    }
}

/** A line of [text] in [style] and [color]. */
@Composable
fun TextLabel(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = style, color = color)
}

/** The drawable of a scheduler preset's icon (by its name); null where the app has none. */
@DrawableRes
fun presetIconRes(icon: String): Int? = drawableResource(icon).takeIf { it != 0 }

/**
 * The painter of the drawable [icon], or an empty one where the app's resources do not hold it (the
 * scheduler names its drawables by ids that this build's resources may not give).
 */
@Composable
fun knownPainterResource(@DrawableRes icon: Int): androidx.compose.ui.graphics.painter.Painter {
    val context = androidx.compose.ui.platform.LocalContext.current
    return if (runCatching { context.resources.getResourceName(icon) }.isSuccess) painterResource(icon)
    else androidx.compose.ui.graphics.painter.ColorPainter(Color.Transparent)
}
