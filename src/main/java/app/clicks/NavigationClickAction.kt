package app.clicks

import androidx.navigation.NavController
import filter.AppConfig

/**
 * A click that navigates, of the merged kind [kind] its creator gives: kind 23 (the hob filter
 * screen's clean tile) opens the filter guide of the appliance [applianceId] for [filterType], as
 * app.dispatch4.ActionDispatcher kind 23 does.
 */
class NavigationClickAction(
    private val navController: NavController,
    private val applianceId: String,
    private val filterType: AppConfig,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> navController.navigate("hobFilterGuideViewRoute/" + applianceId + "/" + filterType.name)
        }
    }
}
