package cdi

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.components.RemoteImage
import app.image.ImageSize
import app.imaging.PixelSize
import app.ui11.composeInline

/**
 * An image of the content delivery named [name], in the compiled form that the hand-compiled
 * screens call: drawn on [modifier] over [background], scaled by [contentScale] and asked for at
 * [size]. The name is handed to [RemoteImage] as it is: the tree has no table from these names to
 * addresses, so until one is configured the image keeps its placeholder (README, placeholders).
 * [defaults] bit 1 asks for no content description, bit 3 for the default alignment.
 */
fun CdiImage(
    name: String,
    contentDescription: String?,
    modifier: Modifier?,
    @Suppress("UNUSED_PARAMETER") alignment: Alignment?,
    background: Color,
    contentScale: ContentScale?,
    size: ImageSize?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composeInline(composer, changed) {
        RemoteImage(
            url = name,
            contentDescription = if (defaults and 2 != 0) null else contentDescription,
            modifier = modifier ?: Modifier,
            backgroundColor = background,
            contentScale = contentScale ?: ContentScale.Fit,
            size = size?.let { PixelSize(it.size) },
        )
    }
}
