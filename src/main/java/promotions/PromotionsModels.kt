package promotions

import offers.Offer

/** The state of the promotions screen's offer button: [loading] while an offer is being opened. */
data class PromotionsUiState(val loading: Boolean = false)

/** What the promotions screen's offer button does; the screen gives it. */
fun interface PromotionsViewModel {
    fun onOfferClick()
}

/** The tabs of the promotions pager, one page each. */
data class PromotionsTabs(val tabs: List<PromotionsTab> = emptyList())

/** One promotions tab: its [title] and the [offers] its page lists. */
data class PromotionsTab(val title: String, val offers: List<Offer>)
