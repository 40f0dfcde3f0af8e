package app.appliance.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import buttons.ButtonBar
import cards.CardDefaults
import cards.CardStyle
import app.connectivity2.LabelResolver

/**
 * Animated slot for the appliance's address row of [LocationAirPanel] on the page [pageIndex]:
 * the address under the location header (variant 8 of LocationAirContent), in a standard card as
 * the air-quality row has it.
 */
class LocationAirAddressContent(val pageIndex: Int, val resources: LabelResolver, val expanded: Boolean) {

    @Composable
    operator fun AnimatedContentScope.invoke(targetState: String) {
        // A collapsed panel shows a dash instead of the address, as the air-quality row does.
        val address = if (expanded) targetState else "-"
        ButtonBar(params = CardStyle(CardDefaults, null, 6)) {
            LocationAirContent(address, resources, 8).Content()
        }
    }
}
