package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.AppDimensions
import imaging.ResizeTransformation

/*
 * The parts of the product information row (ProductInformation).
 */

/** The space above a section: the theme's large spacing. */
fun AppDimensions.sectionSpacing(): Dp = largeSpacing()

/** The side padding of a row: the theme's medium spacing. */
fun AppDimensions.horizontalPadding(): Dp = mediumSpacing()

/** The height of a list row. */
fun AppDimensions.rowHeight(): Dp = 56.dp

/** The height of a row's icon or product image. */
fun AppDimensions.iconHeight(): Dp = 32.dp

/** A bundled image ([painter]) in [modifier]; [flags] is the compiled form's default mask, unused. */
@Composable
fun AppImage(
    modifier: Modifier,
    flags: Int,
    painter: Painter,
    contentDescription: String?,
    colorFilter: ColorFilter?,
) {
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)
}

/**
 * The remote image at [url] on [backgroundColor], loaded at the size of [transformation];
 * [placeholder] and [contentScale] fall back to none and Fit.
 */
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier,
    placeholder: Painter?,
    backgroundColor: Color,
    contentScale: ContentScale?,
    transformation: ResizeTransformation?,
) {
    app.components.RemoteImage(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentScale = contentScale ?: ContentScale.Fit,
        size = transformation?.toPixelSize(),
    )
}
