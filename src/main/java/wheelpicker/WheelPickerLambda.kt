/*
 * A single function object runs one of several bodies, chosen by caseIndex, on target. Each case
 * casts target to the type it needs, so a target of the wrong type fails with a
 * ClassCastException.
 */
package wheelpicker

import app.refresh2.ActionHandler3 as ActionHandler
import app.appliance.model.Appliance
import care.SolroNix
import caredetails.SolroNixDetails
import details.ApplianceDetails
import filter.FilterViewModel
import appliance.cooking.ui.FanControlEvent as FilterType
import mapper.toAppliance
import model.ValueModel
import screen.ScreenViewModel
import state.ApplianceState2 as ApplianceState
import util.formatValue
import app.coroutines.launchInScope

// Shared function object; caseIndex selects which body runs on target
class WheelPickerLambda(val caseIndex: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? =
        when (caseIndex) {
            // Returns Unit rather than the callback's result.
            0 -> {
                (target as WheelPickerDataIndexBased<*>).onNextItemChange()
                Unit
            }

            1 -> ApplianceState(target as Appliance)

            // Yields null when the mapped appliance is not a SolroNix.
            2 -> toAppliance((target as ApplianceDetails).appliance.value) as? SolroNix

            // True for any non-null target.
            3 -> target != null

            4 -> formatValue((target as ValueModel).value)

            // Unlike case 2, a mapped appliance that is not a SolroNix throws here.
            5 -> toAppliance((target as SolroNixDetails).appliance.value) as SolroNix

            // Passes the filter view model and a call to showGuide with FILTER_RESET_GUIDE to
            // launchInScope, and returns Unit.
            6 -> {
                val filterType = FilterType.FILTER_RESET_GUIDE
                val viewModel = target as FilterViewModel
                launchInScope(viewModel) { viewModel.showGuide(filterType) }
                Unit
            }

            7 -> {
                (target as ActionHandler).onAction()
                Unit
            }

            else -> {
                // Every other caseIndex, negatives included, lands here.
                val viewModel = target as ScreenViewModel
                launchInScope(viewModel) { viewModel.load() }
                Unit
            }
        }
}
