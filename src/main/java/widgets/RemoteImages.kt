package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.components.RemoteImage
import app.ui11.composeInline

/** Images loaded from an address, in the compiled form the hand-compiled screens call. */
object RemoteImages {
    /** The image at [url], scaled by [contentScale], on [backgroundColor] (packed; 0 for none). */
    @JvmStatic
    fun asyncImage(
        url: String?, contentDescription: String?, modifier: Modifier?, placeholderColor: Color?, backgroundColor: Long,
        contentScale: ContentScale?, alignment: Alignment.Horizontal?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            RemoteImage(
                url = url,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                placeholderColor = placeholderColor ?: Color.Unspecified,
                backgroundColor = if (backgroundColor == 0L) Color.Unspecified else Color(backgroundColor.toULong()),
                contentScale = contentScale ?: ContentScale.Fit,
            )
        }
    }
}
