/*
 * Draws one of the app's bundled drawables, looked up by name, as an Image that uses the caller's
 * description, modifier and scale.
 */
package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui11.resolveDrawableId

/** The app's bundled drawable named [name], scaled by [contentScale] (app.ui10.AssetImage with a scale). */
@Composable
fun AssetImage(
    name: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // painterResource loads the drawable id that resolveDrawableId returns for [name], which may
    // be null; the modifier and scale are passed on unchanged.
    Image(
        painter = painterResource(resolveDrawableId(name)),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
