package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.image.ImageSize

/** The image of the token [name], tinted with [tintColor] where given; [defaultSize] is the size asked of the image source. */
@Composable
fun TokenImage(
    name: String,
    tintColor: Color? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    defaultSize: ImageSize? = null,
) {
    widgets.TokenImage(
        token = name,
        modifier = modifier,
        color = tintColor ?: Color.Unspecified,
        contentScale = contentScale,
    )
}
