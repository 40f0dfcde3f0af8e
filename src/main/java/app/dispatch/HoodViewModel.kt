package app.dispatch

import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.appliance.filter.DishSettingsSource
import app.appliance.model.Appliance
import app.appliance17.ControlCommand
import app.brightness.ControlFeature
import app.brightness.FanLevel
import app.brightness.HoodModel
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import checkout.StatefulViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The view model of a hood's turn-off dialog: it shows the dialog, turns the hood off (fan and
 * light, as the filter screen's hoodLights does) and closes the dialog once the hood is off.
 */
class HoodViewModel(
    analyticsTracker: AnalyticsTracker,
    val applianceId: String,
) : StatefulViewModel<HoodState>(HoodState(), analyticsTracker), KoinComponent {

    private val hoodRepository: DishSettingsSource = get()

    /** Shows ([enabled]) or hides the turn-off dialog. */
    fun setHoodEnabled(enabled: Boolean) {
        updateState { it.copy(isTurnOffDialogVisible = enabled, isTurningOff = if (enabled) it.isTurningOff else false) }
    }

    fun dismissDialog() = setHoodEnabled(false)

    /** Turns the hood off in the view model's scope. */
    fun turnOff() {
        launchInScope(ApplyDefaults(this, null))
    }

    /** Sends the commands that switch the hood's fan off and its light to zero; a failure closes the dialog. */
    suspend fun applyDefaults() {
        updateState { it.copy(isTurningOff = true) }
        val result = hoodRepository.runQuery(
            applianceId,
            ControlCommand(ControlFeature.HOOD_FAN_LEVEL.key(), "OFF"),
            ControlCommand(ControlFeature.LIGHT_INTENSITY.key(), 0),
        )
        when (result) {
            is ProbeResultSuccess -> Unit
            is FailureOutcome -> setHoodEnabled(false)
        }
    }

    /** Once the hood being turned off reports its fan and light off, the dialog closes and the screen goes back. */
    fun onPowerStateChanged(appliance: Appliance, viewState: HoodViewState, navController: NavController) {
        val hood = appliance as? HoodModel ?: return
        val isOff = hood.fanLevel == FanLevel.OFF && hood.lightIntensity == 0
        if (viewState.isTurningOff && isOff) {
            setHoodEnabled(false)
            navController.popBackStack()
        }
    }
}
