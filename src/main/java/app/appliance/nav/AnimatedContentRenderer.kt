/*
 * Renders each animated target state as the location menu inside a card with the default colors.
 * render extends AnimatedContentScope, so it can only be called inside an AnimatedContent content
 * block, and it passes tabIndex and the resolver through unchanged.
 */
package app.appliance.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import app.ui.card.CardColors
import cards.CardStyle
import cards.AppCard as ContentCard

class AnimatedContentRenderer(
    val tabIndex: Int,
    val navigator: LabelResolver,
    val showTitle: Boolean
) {

    @Composable
    fun AnimatedContentScope.render(targetState: String) {
        // A dash stands in for the text while the title is hidden
        val text = if (showTitle) targetState else "-"
        ContentCard(style = CardStyle(CardColors.default)) {
            LocationMenuContent(text, navigator, tabIndex)
        }
    }
}
