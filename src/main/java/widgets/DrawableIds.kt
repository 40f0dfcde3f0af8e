@file:JvmName("DrawableIds")
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * The id of the drawable resource called [name] in the app's package, or 0 when there is none.
 */
@Composable
fun drawableIdByName(name: String): Int {
    val context = LocalContext.current
    return remember(name, context) {
        context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
