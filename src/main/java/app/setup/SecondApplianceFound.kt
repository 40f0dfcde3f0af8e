/*
 * List step shown when a second Bluetooth appliance is found, exposing its page models as the
 * step's items.
 */
package app.setup

import app.api.TextKey

data class SecondApplianceFound(
    val headerTextKey: TextKey,
    val pageModels: List<Any>,
    val buttonTextKey: TextKey,
    val isLoading: Boolean,
    val secondaryButtonTextKey: TextKey?,
    val hideApplianceButtonTextKey: TextKey?,
    val networkName: String,
    val isBackDisabled: Boolean,
) : ItemListStep(), StepScreen {
    override val type = SetupStep.SECOND_BLE_DEVICE_FOUND
    /**
     * Returns the same list given at construction, with no copy or filtering.
     */
    override fun getItems(): List<Any> = pageModels
}
