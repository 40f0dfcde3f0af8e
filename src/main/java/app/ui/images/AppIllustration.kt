package app.ui.images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui11.resolveDrawableId

/**
 * The app's illustration [name] (a drawable of that name), drawn at its own size; [style] is the
 * illustration style its callers pick (1 for the plain one). A name with no drawable draws
 * nothing.
 */
@Composable
fun AppIllustration(style: Int, modifier: Modifier, name: String) {
    val id = resolveDrawableId(name)
    if (id != 0) {
        Image(painter = painterResource(id), contentDescription = null, modifier = modifier)
    }
}
