package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * [AppDivider] called with an explicit composer; bit 1 of [defaults] leaves [modifier] out, bit 2
 * leaves [color] (a packed colour) out, which takes the theme's divider colour.
 */
fun AppDivider(modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
    val lineColor = if (defaults and 2 != 0) Color.Unspecified else Color(color.toULong())
    val body: @Composable () -> Unit = {
        AppDivider(modifier = modifier ?: Modifier, color = lineColor)
    }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}
