package app.sound.settings

import androidx.lifecycle.ViewModel

/** A view model of an appliance's sound settings screen: its state and the key sound toggle. */
abstract class BaseSettingsViewModel : ViewModel() {

    /** The state the screen shows now. */
    abstract fun uiState(): ApplianceStateUpdate

    /** The user switched the key sound on or off. */
    abstract fun onKeySoundToggled(enabled: Boolean)

    /** The screen's setting toggle changed: the key sound. */
    fun onSettingChanged(enabled: Boolean) = onKeySoundToggled(enabled)
}
