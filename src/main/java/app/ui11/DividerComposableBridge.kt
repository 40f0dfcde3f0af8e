@file:JvmName("DividerComposableBridge")

package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.progress.LoadingIndicator

/**
 * The loading indicator ([LoadingIndicator]) with plain parameters, so that the Java
 * [DividerComposable] can call its compiled form: [color] is a packed [Color] value, used only
 * when [colorSet] (otherwise the theme's accent).
 */
@Composable
fun progressIndicator(modifier: Modifier, color: Long, colorSet: Boolean) {
    LoadingIndicator(modifier, if (colorSet) Color(color.toULong()) else Color.Unspecified)
}
