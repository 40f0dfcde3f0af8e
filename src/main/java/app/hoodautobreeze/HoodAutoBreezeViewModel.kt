package app.hoodautobreeze

import app.analytics.AnalyticsTracker
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.snackbar.SnackbarType
import checkout.StatefulViewModel

/**
 * The hood's auto breeze setting card of the appliance [applianceId]: its state
 * ([HoodAutoBreezeViewState]) and its error snackbar (shown through the shared state).
 */
class HoodAutoBreezeViewModel(
    analyticsTracker: AnalyticsTracker,
    val applianceId: String,
) : StatefulViewModel<HoodAutoBreezeViewState>(HoodAutoBreezeViewState(), analyticsTracker) {

    init {
        // The card's title is the setting's name, under the key the hob's settings menu names this entry by
        // (autobreeze.AutoBreezeSettings).
        updateState { it.copy(title = ResourceStrings.getString2(Keys.keyOf("AutoBreeze_Header"))) }
    }

    /** Ends any change in progress and shows [message] (an empty one gives the generic save-failed text). */
    fun showError(message: String? = null) {
        updateState { it.copy(inProgress = false) }
        val text = message?.takeIf { it.isNotEmpty() }
            ?: ResourceStrings.getString(Keys.textKey("snackbar_save_failed"))
        updateSharedState { it.copy(snackbarMessage = text, snackbarType = SnackbarType.ERROR) }
    }

    companion object {
        /** The flow's error handler: shows [message] as the error ([mask] marks the defaulted arguments). */
        fun handleError(viewModel: HoodAutoBreezeViewModel, message: String?, mask: Int) {
            viewModel.showError(message)
        }
    }
}
