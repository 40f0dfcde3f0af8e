@file:JvmName("IconView")
package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified

/**
 * An icon or picture: [painter] drawn at [size] (its own size when unspecified), recoloured by
 * [colorFilter], or else tinted with [tint] when that is specified.
 */
@Composable
fun IconView(
    modifier: Modifier = Modifier,
    size: Dp = Dp.Unspecified,
    painter: Painter,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    tint: Color = Color.Unspecified,
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = if (size.isSpecified) modifier.size(size) else modifier,
        colorFilter = colorFilter ?: if (tint.isSpecified) ColorFilter.tint(tint) else null,
    )
}

/**
 * The icon [painter] drawn [size] dp wide, described by [contentDescription], in the compiled form
 * the Java screens call (app.filter.indicator.OptionalContent).
 */
@Composable
fun Icon(
    modifier: Modifier = Modifier,
    size: Int,
    painter: Painter,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
) {
    IconView(modifier = modifier, size = size.dp, painter = painter, contentDescription = contentDescription, colorFilter = colorFilter)
}

/**
 * The steam oven intro (app.navigation.ComposeContentLambda kind 16): a progress indicator while
 * the intro loads ([app.welvevia.intro.WelveViaIntroViewState.progress]), else the assisted
 * cooking intro's content.
 */
@Composable
internal fun IntroContent(state: app.welvevia.intro.WelveViaIntroViewState, labelResolver: app.connectivity2.LabelResolver) {
    if (state.progress) {
        androidx.compose.material3.CircularProgressIndicator()
    } else {
        app.assisted.IntroContent(labelResolver)
    }
}
