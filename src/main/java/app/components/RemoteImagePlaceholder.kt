/*
 * Adds a RemoteImage overload that turns an ImagePlaceholder into a placeholder colour and then
 * delegates to the colour-based RemoteImage.
 */
package app.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.imaging.ImagePlaceholder

/** [RemoteImage] with a [placeholder] in its place until the image is loaded. */
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: ImagePlaceholder,
) {
    // The placeholder's alpha is applied to the theme's surfaceVariant, so alpha 0.5 gives a
    // half-transparent surfaceVariant. No size or background colour is passed, so the image is
    // decoded without downsampling and has nothing drawn behind it.
    RemoteImage(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholderColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = placeholder.alpha),
        contentScale = contentScale,
    )
}
