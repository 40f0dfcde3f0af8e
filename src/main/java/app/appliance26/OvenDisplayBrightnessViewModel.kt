/*
 * Loads an oven's display-light level and range, tracks the brightness the user picks, and sends
 * it to the oven as a display-light command. The init collector reads the last event's oven
 * snapshot. It sets the range and the disconnected flag, and it sets the starting brightness only
 * when the snapshot's level lies inside that range. setProgress records each pick and enables the
 * button only when the pick differs from the starting level. getStatusItem turns the pick into a
 * DisplayLightLevel and sends it. On success it updates the navigation state, and on failure it
 * shows a message dialog. The progress flag is cleared after either outcome.
 */
package app.appliance26
import app.screens2.SettingsScreens3 as KoinHolder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.Keys
import appliance.oven.CavityPosition
import appliance.oven.DisplayLightLevel
import appliance.oven.ProgramField
import app.appliance17.ControlCommand
import app.checkout.models.ApplianceLookup
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.support.ProbeResultSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OvenDisplayBrightnessViewModel(
    savedState: SavedStateHandle
) : ApplianceMetrics() {

    /**
     * The range stays empty until the first appliance snapshot provides it.
     */
    private val _metrics = MutableStateFlow(
        OvenDisplayBrightnessViewState(
            progress = false,
            isButtonEnabled = false,
            isOvenDisconnected = false,
            range = IntRange.EMPTY,
            selectedDisplayBrightness = 1.0f
        )
    )

    /**
     * When the saved state has no applianceId, init loads nothing and getStatusItem sends nothing.
     */
    private val applianceId: String? = savedState["applianceId"]

    private val commandSender: CommandSource =
        KoinHolder.getKoin().get()

    private val applianceRepository: ApplianceLookup =
        KoinHolder.getKoin().get()

    private val languageService: LabelResolver =
        KoinHolder.getKoin().get()

    /**
     * Holds the level last read from a snapshot; setProgress compares every pick against it to
     * decide whether the button is enabled.
     */
    private var initialBrightness: Float =
        0f

    /**
     * Holds the value that getStatusItem sends; setProgress writes it on each pick.
     */
    var displayBrightness: Float =
        0f

    override fun getMetrics(): StateFlow<OvenDisplayBrightnessViewState> {
        return _metrics
    }

    override fun getStatusItem(): Job {
        return viewModelScope.launch {
            applianceId?.let { applianceId ->
                DisplayLightLevel.entries.find {
                    // The match uses exact float equality, so 3.0f finds the entry whose intValue
                    // is 3. A value with no matching entry sends nothing and leaves progress
                    // untouched.
                    it.intValue.toFloat() == displayBrightness
                }?.let { displayLightLevel ->
                    _metrics.value = _metrics.value.copy(
                        progress = true
                    )

                    // The command id is the display-light field formatted for the single cavity,
                    // and the value sent is the enum entry's name.
                    val result = commandSender.sendCommand(
                        applianceId = applianceId,
                        ControlCommand(
                            commandId = ProgramField.DISPLAY_LIGHT
                                .formatForCavity(CavityPosition.SINGLE),
                            commandValue = displayLightLevel.name
                        )
                    )

                    if (result is ProbeResultSuccess) {
                        // Success only updates the navigation state; the starting brightness is
                        // not changed here.
                        navigationState.value = getNavigation().copy(true)
                    } else {
                        showMessageDialog(
                            messageText = languageService.getString(
                                Keys.of("snackbar_save_failed")
                            )
                        )
                    }

                    // Progress is cleared after both success and failure, so the slider unlocks
                    // again.
                    _metrics.value = _metrics.value.copy(
                        progress = false
                    )
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            applianceId?.let {
                _metrics.value = _metrics.value.copy(
                    progress = true
                )

                applianceRepository.getAppliance(
                    applianceId = applianceId
                )
                .catch {
                    // A failing flow shows the error text, which is empty when the message is
                    // null. showMessageDialog also clears progress, so the slider does not stay
                    // locked.
                    showMessageDialog(messageText = it.message)
                }
                .collect { obtaZo ->
                    obtaZo?.eventList?.let { eventList ->
                        eventList.lastOrNull()?.snapshot?.ovenSnapshot?.let { ovenSnapshot ->
                            if (ovenSnapshot.displayLightLevel in ovenSnapshot.displayLightRange) {
                                initialBrightness = ovenSnapshot.displayLightLevel.toFloat()
                                // initialBrightness is set before this call, so the pick equals
                                // the start and the button becomes disabled.
                                setProgress(initialBrightness)
                            }

                            // Every snapshot refreshes these fields and clears the progress set at
                            // the start of loading.
                            _metrics.value = _metrics.value.copy(
                                progress = false,
                                isOvenDisconnected = ovenSnapshot.isOvenDisconnected,
                                range = ovenSnapshot.displayLightRange
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, with a starting level of 3, picking 5 enables the button and moving back to 3
     * disables it again.
     */
    override fun setProgress(brightness: Float) {
        displayBrightness = brightness
        _metrics.value = _metrics.value.copy(
            selectedDisplayBrightness = brightness,
            isButtonEnabled = (initialBrightness != brightness)
        )
    }

    fun showMessageDialog(
        messageText: String?,
        isPersistent: Boolean = true
    ) {
        messageDialogState.value = getMessageDialog().copy(
            true,
            isPersistent = isPersistent,
            message = messageText ?: "",
            actionLabel = languageService.getString(Keys.of("Ok_Button"))
        )
        // Clears progress, because isSliderLocked is progress or disconnected and a failed load or
        // send would otherwise keep the slider locked.
        _metrics.value = _metrics.value.copy(
            progress = false
        )
    }
}
