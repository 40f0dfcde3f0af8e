package app.visuals

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.components.RemoteImage
import app.image.ImageSize
import app.imaging.PixelSize
import app.ui11.composeInline

/** Images of an image set loaded from their address, in the compiled form the hand-compiled screens call. */
object RemoteImages {
    /**
     * The image at [url], one of the image set [group], on [background], scaled by [contentScale]
     * and fetched at [size] where one is given.
     */
    @JvmStatic
    fun image(
        @Suppress("UNUSED_PARAMETER") group: String,
        url: String?,
        modifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") alignment: Alignment?,
        background: Color,
        contentScale: ContentScale?,
        size: ImageSize?,
        composer: Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        composeInline(composer, changed) {
            RemoteImage(
                url = url,
                contentDescription = null,
                modifier = modifier ?: Modifier,
                backgroundColor = background,
                contentScale = contentScale ?: ContentScale.Fit,
                size = size?.let { PixelSize(it.size) },
            )
        }
    }
}
