package app.widgets

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The id of the drawable named [iconName] in the app's resources; 0 when there is none. */
@SuppressLint("DiscouragedApi")
@Composable
fun iconResId(iconName: String): Int {
    val context = LocalContext.current
    return context.resources.getIdentifier(iconName, "drawable", context.packageName)
}
