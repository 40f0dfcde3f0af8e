package app.ui12

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.ui11.ImageComposables

/**
 * The image of [painter] (Compose's Image) in its compiled form, as the screen lambdas of this
 * package call it: [alignment], [contentScale] and [alpha] keep Image's defaults where [defaults]
 * marks them, and [colorFilter] tints the image.
 */
fun ImageComposables.PainterImageBox(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    PainterImageBridge.image(
        painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults,
    )
}
