/*
 * Dismissible, cancelable ApplianceState for the LOCAL_OTA_IN_PROGRESS step, holding an appliance
 * identifier, text keys and a progress string; screen loading is on unless the caller passes
 * false.
 */
package app.setup

import app.api.TextKey

data class LocalOtaInProgressState(
    val applianceIdentifier: String,
    override val headerTextKey: TextKey,
    override val bodyTextKeys: List<TextKey>,
    val progressString: String,
    override val isScreenLoading: Boolean = true
) : ApplianceState() {
    override val isCancelable = true
    override val type = SetupStep.LOCAL_OTA_IN_PROGRESS
    override val isDismissible = true
}
