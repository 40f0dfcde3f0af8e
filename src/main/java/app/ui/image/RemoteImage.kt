package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.image.ImageSize
import app.imaging.PixelSize

/**
 * An image loaded from [url], shown by [app.components.RemoteImage]: [placeholderColor] fills its
 * place until it is there. [size], where given, is the box it is asked for at: the image is decoded
 * down to about the box's longer side, and fits into the box when [ImageSize.keepAspectRatio] asks
 * for it, else fills it.
 */
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholderColor: Color = Color.Unspecified,
    size: ImageSize? = null,
) {
    app.components.RemoteImage(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholderColor = placeholderColor,
        contentScale = if (size == null || size.keepAspectRatio) ContentScale.Fit else ContentScale.Crop,
        size = size?.let { PixelSize(maxOf(it.width, it.height)) },
    )
}
