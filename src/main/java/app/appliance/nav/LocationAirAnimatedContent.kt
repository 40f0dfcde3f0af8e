/*
 * Supplies what an AnimatedTextRow draws for each target string: the text goes into a ButtonBar as
 * a variant-0 LocationAirContent tile.
 */
package app.appliance.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults as TextButtonStyle
import app.connectivity2.LabelResolver

class LocationAirAnimatedContent(val expanded: Boolean, val resources: LabelResolver) {

    @Composable
    operator fun AnimatedContentScope.invoke(targetState: String) {
        // A collapsed panel shows a dash instead of the location.
        val location = if (expanded) targetState else "-"
        ButtonBar(params = ButtonParams(TextButtonStyle, null, 6)) {
            // The resolver is handed on, but that constructor drops it.
            LocationAirContent(location, resources, 0).Content()
        }
    }
}
