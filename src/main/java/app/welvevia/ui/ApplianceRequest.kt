package app.welvevia.ui

import androidx.navigation.NavController

/**
 * The tap of tip row [index] in tips section [position]: opens the expert tips screen of that
 * section, as the section's title row does (app.feed.ui.ItemClickAction kind 3). No file gives a
 * route for a single tip.
 */
class ApplianceRequest(
    private val controller: NavController,
    private val position: Int,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        controller.navigate("ToExpertTipsScreen?itemIndex=$position")
    }
}
