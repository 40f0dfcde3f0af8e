package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui11.resolveDrawableId

/**
 * A filter guide step's picture: the app drawable named [image] in [imageModifier]'s bounds, with
 * [title] as its description (none where empty); nothing where the app has no such drawable.
 */
@Composable
fun IconTextContent(image: String, title: String, imageModifier: Modifier = Modifier) {
    val id = resolveDrawableId(image)
    Box(modifier = imageModifier) {
        if (id != 0) Image(painter = painterResource(id), contentDescription = title.ifEmpty { null })
    }
}
