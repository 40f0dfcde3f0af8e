package handlers

import app.brightness.ProductTier
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.dispatch.HoodFilterGuideViewModel

/**
 * The click on a filter tier tile of the hood filter screens (app/settings/ui/SettingsScreenContent.java),
 * one class for the kinds its callers build:
 * - 5: the hood filter guide shows the guide of [tier] ([viewModel] is a HoodFilterGuideViewModel);
 * - 7: the recirculation filter screen selects [tier] as its filter type and turns its save button
 *   on when that differs from the saved one ([viewModel] is a HoodEvsaTecRecirculationViewModel).
 */
class ActionHandler(
    private val kind: Int,
    private val viewModel: Any?,
    private val tier: ProductTier,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (viewModel as HoodFilterGuideViewModel).updateState { it.copy(selectedEvsaTecGuide = tier) }
            7 -> {
                val recirculation = viewModel as HoodEvsaTecRecirculationViewModel
                recirculation.updateState { it.copy(selectedFilterType = tier) }
                recirculation.updateSaveEnabled()
            }
            else -> Unit
        }
    }
}
