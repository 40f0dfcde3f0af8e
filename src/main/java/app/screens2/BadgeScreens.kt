package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.transition.BadgeStyle
import app.ui11.composeInline

/**
 * A badge in the compiled form in which Java calls it (app.compose3.ComposeLambdaDispatcher kind
 * 22: the modifier, the badge style, the click action, then the Composer and its changed flags):
 * a badge in the style's colour (EMPHASIS the accent colour, SUBTLE the primary colour, OTHER the
 * surface colour) whose label is the style's name (a placeholder label); a
 * click hands the style to [onBadgeClick].
 */
object BadgeScreens {
    @JvmStatic
    fun showBadge(
        modifier: Modifier,
        style: BadgeStyle,
        onBadgeClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeInline(composer, changed) {
        val colors = MaterialTheme.colorScheme
        Badge(
            modifier = modifier.clickable { onBadgeClick(style) },
            containerColor = when (style) {
                BadgeStyle.EMPHASIS -> colors.tertiary
                BadgeStyle.SUBTLE -> colors.primary
                BadgeStyle.OTHER -> colors.surface
            },
        ) {
            Text(style.name)
        }
    }
}
