package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import imaging.ImageRequest

/**
 * A remote picture: the image behind [model] (an image token or address, see [TokenImage]) on
 * [color]; where it cannot be shown the app's placeholder image stands in ([errorImage] names the
 * size it is asked for).
 */
@Composable
fun IconView(
    model: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    errorImage: ImageRequest? = null,
) {
    TokenImage(model, contentDescription, modifier, backgroundColor = color)
}
