package app.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.image.ImageSize
import app.ui11.resolveDrawableId

/**
 * The app's bundled drawable named [name], scaled into [modifier]'s bounds by [contentScale]; a
 * name with no drawable shows the app's default drawable (see resolveDrawableId). [size] is the
 * size the caller asks the image to be decoded at; a bundled drawable is drawn from its resource.
 */
@Composable
fun ResourceImage(
    name: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    size: ImageSize? = null,
) {
    Image(
        painter = painterResource(resolveDrawableId(name)),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
