package settings.sound

/**
 * What the appliance sounds screen shows: whether the tone setting is being loaded or saved
 * ([isLoading]), whether the key tone is on ([isToneEnabled]) and whether reading or saving it
 * failed ([hasError]).
 */
data class UiState(
    val isLoading: Boolean,
    val isToneEnabled: Boolean,
    val hasError: Boolean,
    /** Whether the appliance cannot be reached now; its sounds switch is then not usable. */
    @JvmField val isApplianceUnavailable: Boolean = false,
) {
    /** Whether the appliance's sounds are on (the key tone), read from Java as a field. */
    @JvmField
    val soundsEnabled: Boolean = isToneEnabled
}
