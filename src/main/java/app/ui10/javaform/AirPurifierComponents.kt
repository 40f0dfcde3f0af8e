@file:JvmName("AirPurifierComponentsKt")
package app.ui10.javaform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.ui10.ImageScaling
import app.ui10.TokenImage as ThemedTokenImage
import display.DensityImageScaling
import theme.AppTheme

/**
 * app.ui10's TokenImage in a form that Java can call: its background colour is a Color, whose
 * value class gives the Kotlin function a mangled name, so here it is the colour's raw bits
 * (Color.value). Unspecified bits and a null scaling take TokenImage's own defaults.
 */
@Composable
fun TokenImage(
    imageToken: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    backgroundColor: Long = Color.Unspecified.value.toLong(),
    contentScale: ContentScale = ContentScale.Fit,
    scaling: ImageScaling? = null,
) {
    val background = Color(backgroundColor.toULong())
    ThemedTokenImage(
        imageToken = imageToken,
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = colorFilter,
        backgroundColor = if (background == Color.Unspecified) AppTheme.colors.imageBackground else background,
        contentScale = contentScale,
        scaling = scaling ?: DensityImageScaling(LocalContext.current.resources.displayMetrics.density),
    )
}
