package app.appliance26

data class OvenDisplayBrightnessViewState(
    val progress: Boolean,
    val isButtonEnabled: Boolean,
    val isOvenDisconnected: Boolean,
    val range: IntRange,
    val selectedDisplayBrightness: Float
) {
    /**
     * Locked while a request is running or when the oven is offline.
     */
    val isSliderLocked = progress || isOvenDisconnected
}
