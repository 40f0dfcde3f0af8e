package app.hob.errors

import app.appliance.hob.ApplianceData
import app.connectivity2.LabelResolver
import app.ui10.MelroZaUtil
import app.ui10.NavDestination
import app.ui10.StatusBody
import app.ui10.titleFor
import ui.state.UiState

/**
 * The status of a hob whose model has no known error messages (errors2.ErrorPresenter serves the
 * supported ones): it names no error and shows the hob's own status texts.
 */
class FallbackErrorPresenter(
    val context: LabelResolver,
    val errorResponse: ApplianceData,
) : UiState {
    override fun isReady(): Boolean = false

    override fun getTitle(): String = MelroZaUtil.statusMessage(context, errorResponse) {}

    override fun getAction(): StatusBody = app.appliance.model.StatusText(getTitle())

    override fun getSubtitle(): String = NavDestination.titleFor(context, errorResponse)
}
