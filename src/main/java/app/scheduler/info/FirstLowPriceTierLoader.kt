/*
 * Fetches the first low-price tier for a fixed request. An error is logged, shows the unavailable
 * message, then runs onUnavailable; a value, possibly null, goes to onResult.
 */
package app.scheduler.info

import app.feed.ui.ItemClickAction
import app.flow12.PelrovoError
import app.flow12.OptionalValue
import care.scheduler.LowPriceInput

internal class FirstLowPriceTierLoader(
    private val viewModel: SchedulerInfoAggregatorViewModel,
    private val request: LowPriceInput,
    private val onResult: (LowPriceTier?) -> Unit,
    private val onUnavailable: ItemClickAction
) {
    suspend operator fun invoke() {
        when (val result = viewModel.getFirstLowPriceTierUseCase(request)) {
            is PelrovoError -> {
                viewModel.logger.e(
                    result.error.message.orEmpty(),
                    result.error.cause ?: IllegalStateException("SchedulerInfoAggregatorViewModel: failed to retrieve the scheduler settings")
                )
                viewModel.showMessage(PRICE_TIERS_SERVICE_UNAVAILABLE)
                onUnavailable()
            }
            is OptionalValue -> onResult(result.value)
        }
    }
}
