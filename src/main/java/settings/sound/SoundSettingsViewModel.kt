/*
 * Holds the sound settings screen state for one appliance, starting with the loading, error and
 * tone flags all false. Its Koin-resolved reader and writer are used by the tone stream and save
 * functions and their collectors, which change state through this class. Streaming of the tone
 * starts as soon as the view model is created.
 */
package settings.sound

import app.appliance25.ApplianceFlowFactory
import app.appliance25.CommandRunner
import app.connectivity2.LabelResolver
import app.analytics.AnalyticsTracker
import app.snackbar.SnackbarType
import strings.StringKeys
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SoundSettingsViewModel(
    analyticsTracker: AnalyticsTracker,
    val applianceId: String
) : StatefulViewModel<UiState>(
    initialState = UiState(false, false, false),
    baseContext = analyticsTracker,
), KoinComponent {
    /**
     * Despite its name, this resolver only supplies the snackbar text in reportSaveFailure.
     */
    val preferences: LabelResolver = get()
    val toneReader: ApplianceFlowFactory = get()
    val toneWriter: CommandRunner = get()

    init {
        // streamTone keeps collecting in the view model scope for as long as the appliance flow
        // emits.
        launchInScope {
            streamTone()
        }
    }

    /**
     * Shows an error snackbar; without a message the generic save-failed text is used.
     */
    fun reportSaveFailure(rawMessage: String? = null) {
        updateSharedState {
            // isNullOrEmpty sends both null and an empty string to the generic text, e.g. a
            // failure whose error carries no message.
            val message = if (rawMessage.isNullOrEmpty()) {
                preferences.resolve(StringKeys.fromName("snackbar_save_failed"))
            } else {
                rawMessage
            }

            it.copy(snackbarMessage = message, snackbarVisibility = SnackbarType.ERROR)
        }

        // Loading is cleared in the screen state apart from the shared snackbar state, so callers
        // need not clear it themselves.
        updateState { it.copy(isLoading = false) }
    }
}
