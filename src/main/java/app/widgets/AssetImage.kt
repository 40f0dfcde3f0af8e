package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * The app's bundled drawable named [name], scaled by [contentScale], with no content description
 * (images.AssetImage in the argument order of NavigationScreens' discount code screen). [kind] is
 * the number that caller passes first; no file says what it selects, so every kind is drawn the
 * same way.
 */
@Composable
fun AssetImage(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    modifier: Modifier = Modifier,
    name: String?,
    contentScale: ContentScale = ContentScale.Fit,
) {
    images.AssetImage(name, null, modifier, contentScale)
}
