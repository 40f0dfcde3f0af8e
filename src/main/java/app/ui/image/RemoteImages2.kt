package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.image.ImageSize
import app.navigation7.ImageIcon
import caldatia.Icon

/**
 * The image of a feed [url] icon: an image icon loads its address; the other kinds (none, a
 * number, a token, an appliance's icon) have no address, so the placeholder colour stays.
 */
@Composable
fun RemoteImage(
    url: Icon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholderColor: Color = Color.Unspecified,
    size: ImageSize? = null,
) {
    RemoteImage(
        url = (url as? ImageIcon)?.imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholderColor = placeholderColor,
        size = size,
    )
}

/** An image loaded from [url], scaled into its place as [contentScale] says. */
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale,
) {
    app.components.RemoteImage(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
