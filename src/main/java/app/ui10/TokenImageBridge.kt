package app.ui10

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.ui11.composeInline

/**
 * [TokenImage] in the compiled form in which the hob overlays' constraint content calls it: the
 * Composer, its changed flags and the default mask follow the arguments, and the background is
 * the colour's raw bits (as app.ui10.javaform's TokenImage takes it). A set bit of [defaults]
 * (3 colorFilter, 4 backgroundColor, 5 contentScale, 6 scaling) leaves that argument to
 * TokenImage's own default.
 */
fun TokenImage(
    imageToken: String,
    contentDescription: String?,
    modifier: Modifier,
    colorFilter: ColorFilter?,
    backgroundColor: Long,
    contentScale: ContentScale?,
    scaling: ImageScaling?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeInline(composer, changed) {
    app.ui10.javaform.TokenImage(
        imageToken = imageToken,
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = if (defaults and 8 != 0) null else colorFilter,
        backgroundColor = if (defaults and 16 != 0) Color.Unspecified.value.toLong() else backgroundColor,
        contentScale = if (defaults and 32 != 0 || contentScale == null) ContentScale.Fit else contentScale,
        scaling = if (defaults and 64 != 0) null else scaling,
    )
}
