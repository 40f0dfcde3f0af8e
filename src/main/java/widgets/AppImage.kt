package widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The illustration whose drawable resource is called [name]; [contentDescription] is what
 * accessibility reads. Nothing is drawn when the app has no drawable of that name.
 */
@Composable
fun AppImage(
    name: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    val id = drawableIdByName(name)
    if (id != 0) {
        Image(painter = painterResource(id), contentDescription = contentDescription, modifier = modifier)
    }
}
