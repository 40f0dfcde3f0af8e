/*
 * Reports a click on a search item by passing SEARCH_ITEM_CLICKED, the item id and the view
 * model's repository and appliance id to GoogleLinkRouter; without an appliance id, invoke does
 * nothing.
 */
package app.welvevia.search

import appliance.cooking.ui.CookingAnalyticsEvent
import common.GoogleLinkRouter

class SearchItemClickJob(
    private val viewModel: WelveViaSearchViewModel,
    private val itemId: String,
) {
    suspend fun invoke() {
        val applianceId = viewModel.applianceId ?: return
        GoogleLinkRouter.route(
            itemRepository = viewModel.itemRepository,
            applianceId = applianceId,
            event = CookingAnalyticsEvent.SEARCH_ITEM_CLICKED,
            itemId = itemId,
        )
    }
}
