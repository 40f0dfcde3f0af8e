package app.filter.ui

import app.appliance.model.CalneTec
import app.coldstorage.FilterDetails
import app.coldstorage.FilterInfo
import app.coldstorage.FilterMedium
import app.coldstorage.FridgeAppliance
import app.coldstorage.WaterFilterInfo
import app.fridge.control.SendResetFilterCommand
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration
import app.ui10.getUsedLifeTime

/**
 * The reset button of the filter screen: asks the store to reset the shown filter (not from the
 * change guide, so the screen itself reports the result when the store's finished effect comes).
 */
class FilterResetTask(private val viewModel: FilterViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val medium = if (viewModel.selectedFilter is WaterFilterInfo) FilterMedium.Water else FilterMedium.Air
        viewModel.storeViewModel.dispatch(SendResetFilterCommand(medium, false))
    }
}

/**
 * The pull to refresh of the filter screen: shows the refresh indicator while the store reloads
 * the appliances.
 */
class FilterRefreshTask(private val viewModel: FilterViewModel) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.setRefreshing(true)
        try {
            viewModel.storeViewModel.launchRequest()
        } finally {
            viewModel.setRefreshing(false)
        }
    }
}

/** The filter's life so far (its raw lifetime read back as a duration). */
internal val FilterInfo.lifetime: Duration
    get() = getUsedLifeTime()

/** What the filter is: its title, description and image. */
internal val FilterInfo.details: FilterDetails?
    get() = info

/** The filter's part number; the filter data the app reads carries none, so it is empty. */
internal val FilterInfo.partNumber: String
    get() = ""

/** How far the filter's life is used, 0 to 1 (its flow ratio). */
internal val FilterInfo.lifePercentage: Float
    get() = flowRatio

/** The name of the filter's image. */
internal val FilterDetails.imageUrl: String
    get() = image

/** The fridge's model data. */
internal val FridgeAppliance.modelInfo: CalneTec?
    get() = calneTec
