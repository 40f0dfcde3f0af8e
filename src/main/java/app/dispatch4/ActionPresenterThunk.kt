package app.dispatch4

import app.actions2.ActionViewModel
import presenters.AppliancePresenter

/** The secondary button of the appliances-found screen (kind 2): hands the presenter's secondary action to [viewModel]. */
internal class ActionPresenterThunk(
    private val viewModel: ActionViewModel,
    private val presenter: AppliancePresenter,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.dispatch(presenter.secondaryAction())
        return Unit
    }
}
