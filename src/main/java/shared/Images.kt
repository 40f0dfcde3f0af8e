package shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.components.RemoteImage
import app.image.ImageSize
import app.imaging.PixelSize
import app.ui11.composeInline

/** Images of the hand-compiled screens, in the compiled form their calls use. */
object Images {
    /**
     * The image at [url], scaled by [contentScale], on [backgroundColor] (a packed Color; 0 for
     * none), asked for at [size] pixels.
     */
    @JvmStatic
    fun RemoteImage(
        url: String?, contentDescription: String?, modifier: Modifier?, placeholderColor: Color?,
        backgroundColor: Long, contentScale: ContentScale?, size: ImageSize?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            RemoteImage(
                url = url,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                placeholderColor = placeholderColor ?: Color.Unspecified,
                backgroundColor = if (backgroundColor == 0L) Color.Unspecified else Color(backgroundColor.toULong()),
                contentScale = contentScale ?: ContentScale.Fit,
                size = size?.let { PixelSize(maxOf(it.width, it.height)) },
            )
        }
    }
}
