package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/**
 * The image behind an image token or address ([url], or [token] where the caller names it so),
 * drawn by the app's token image ([app.ui10.TokenImage]) tinted by [colorFilter], on [color]
 * where given, scaled by [contentScale]; [format] is the size format the caller asks for. Nothing
 * is drawn without a token.
 */
@Composable
fun TokenImage(
    url: String? = null,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    color: Color = Color.Unspecified,
    contentScale: ContentScale = ContentScale.Fit,
    format: Any? = null,
    token: String? = null,
) {
    val imageToken = url ?: token ?: return
    if (color != Color.Unspecified) {
        app.ui10.TokenImage(imageToken, contentDescription, modifier, colorFilter, backgroundColor = color, contentScale = contentScale)
    } else {
        app.ui10.TokenImage(imageToken, contentDescription, modifier, colorFilter, contentScale = contentScale)
    }
}

/** The size format an image is asked for: its [width] in pixels. */
data class ImageSize(val width: Int)
