package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui11.resolveDrawableId

/**
 * A filter's picture: the app drawable named [image] (the filter's image key) in [modifier]'s
 * bounds, described by [altText]; nothing where the app has no such drawable.
 */
@Composable
fun FilterImage(image: String, altText: String, modifier: Modifier = Modifier) {
    val id = resolveDrawableId(image)
    Box(modifier = modifier) {
        if (id != 0) Image(painter = painterResource(id), contentDescription = altText.ifEmpty { null })
    }
}
