/*
 * Holds the key-sound toggle state for an appliance and keeps it in step with the store. Two
 * collectors launched at construction feed store updates back. A toggle writes the state at once
 * and then dispatches a command.
 */
package app.sound.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.coldstorage.FeedbackSound
import app.coldstorage.FridgeAppliance
import app.connectivity2.LabelResolver
import app.fridge.control.BuildAndSendCommand
import app.ui10.MelroZaUtil
import componentvalue.OptionKey
import kotlinx.coroutines.launch

class SoundSettingsViewModel(
    val storeViewModel: ActionViewModel,
    val languageService: LabelResolver
) : BaseSettingsViewModel() {

    val state: MutableState<ApplianceStateUpdate>

    init {
        MelroZaUtil.createDefaultState()

        // buildState(null) returns before reading uiState(), which matters because state is not
        // yet assigned here.
        state = mutableStateOf(
            buildState(appliance = null as FridgeAppliance?)
        )

        viewModelScope.launch {
            ToneFlowCollector(this@SoundSettingsViewModel).invoke(this)
        }

        viewModelScope.launch {
            ToneEventCollector(this@SoundSettingsViewModel).invoke(this)
        }
    }

    override fun uiState(): ApplianceStateUpdate {
        return state.value
    }

    override fun onKeySoundToggled(enabled: Boolean) {
        val first = uiState().isAvailable
        val update = ApplianceStateUpdate(first, enabled)
        // The switch moves at once, before the store confirms the command.
        state.value = update

        val commandId = OptionKey.KeySoundTone.key()

        val commandValue = if (enabled) {
            "CLICK"
        } else {
            "NONE"
        }

        val command = BuildAndSendCommand(commandId, commandValue)

        storeViewModel.dispatch(command)
    }

    fun buildState(appliance: FridgeAppliance?): ApplianceStateUpdate {
        val enabled: Boolean
        if (appliance == null) {
            enabled = false
            return ApplianceStateUpdate(false, enabled)
        }

        val current = uiState()
        // Both CLICK and BEEP count as enabled; any other tone shows the switch off.
        val contains = listOf(FeedbackSound.CLICK, FeedbackSound.BEEP).contains(appliance.soundTone)

        val shouldEnable = !appliance.isDisconnected()

        // copy takes positional arguments: availability first, taken from the connection state,
        // then the enabled flag.
        return current.copy(
            shouldEnable,
            contains
        )
    }
}
