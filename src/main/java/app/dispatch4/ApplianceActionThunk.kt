package app.dispatch4

import app.actions2.ActionViewModel
import app.setup.SecondApplianceFound
import app.setup2.ContinueSetup
import presenters.AppliancePresenter

/**
 * The add button of the appliances-found screen (kind 1): the setup goes on with the appliance on
 * the current page of [step], as the tree's ApplianceNavBar does; nothing happens on a page without
 * an appliance.
 */
internal class ApplianceActionThunk(
    private val step: SecondApplianceFound,
    private val viewModel: ActionViewModel,
    private val presenter: AppliancePresenter,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val appliance = presenter.currentAppliance() ?: return Unit
        viewModel.dispatch(ContinueSetup(appliance.id))
        return Unit
    }
}
