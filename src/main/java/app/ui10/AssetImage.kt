package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui11.resolveDrawableId

/**
 * The app's bundled drawable named [name] (e.g. the hob overlay "hob_overlay_fan"), drawn at its
 * own size; a name with no drawable shows the app's default drawable (see resolveDrawableId).
 */
@Composable
fun AssetImage(name: String?, contentDescription: String?, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(resolveDrawableId(name)),
        contentDescription = contentDescription,
        modifier = modifier,
    )
}
