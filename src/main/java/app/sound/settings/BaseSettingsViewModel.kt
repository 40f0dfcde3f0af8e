package app.sound.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** A view model of an appliance's sound settings screen: its state and the key sound toggle. */
abstract class BaseSettingsViewModel : ViewModel() {

    /** The state the screen shows now. */
    abstract fun uiState(): ApplianceStateUpdate

    /** The user switched the key sound on or off. */
    abstract fun onKeySoundToggled(enabled: Boolean)

    /** The screen's setting toggle changed: the key sound. */
    fun onSettingChanged(enabled: Boolean) = onKeySoundToggled(enabled)

    /** The state the screen shows now, as a property. */
    val uiState: ApplianceStateUpdate
        get() = uiState()

    /** The snackbar message waiting to be shown; the screen hides it again once shown. */
    val messageState: MutableState<SettingsMessage> = mutableStateOf(SettingsMessage())

    /** The current value of [messageState]. */
    val message: SettingsMessage
        get() = messageState.value

    /** The navigation waiting to be done; the screen clears it once done. */
    val navigateToState: MutableState<SettingsNavigation> = mutableStateOf(SettingsNavigation())

    /** The current value of [navigateToState]. */
    val navigateTo: SettingsNavigation
        get() = navigateToState.value
}

/** A snackbar message of a settings screen: shown while [isVisible], as a warning when [isError]. */
data class SettingsMessage(
    val isVisible: Boolean = false,
    val isError: Boolean = false,
    val text: String = "",
)

/** A navigation a settings screen asks for: to [destination] (back when empty) while [needsProcessing]. */
data class SettingsNavigation(
    val needsProcessing: Boolean = false,
    val destination: String = "",
)
