package presenters

import androidx.compose.foundation.pager.PagerState
import app.appliance.model.Appliance
import app.setup.AppliancePageModel
import app.setup.SecondApplianceFound
import app.setup2.DismissAction
import app.setup2.NewNetworkSelected

/**
 * Which appliance the appliances-found screen shows (app.dispatch4.ApplianceSectionComposable):
 * the page [pagerState] is on among [step]'s pages, and what its buttons do.
 */
class AppliancePresenter(val pagerState: PagerState, val step: SecondApplianceFound) {
    /** The appliance on the current page; null when that page holds no appliance. */
    fun currentAppliance(): Appliance? =
        (step.pageModels.getOrNull(pagerState.currentPage) as? AppliancePageModel)?.appliance

    /**
     * The secondary button's action: another network where the step offers it, else not showing
     * the appliance again (the tree's ApplianceNavBar gives these two buttons the same actions).
     */
    fun secondaryAction(): Any = if (step.secondaryButtonTextKey != null) NewNetworkSelected else DismissAction
}
