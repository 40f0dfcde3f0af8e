/*
 * Holds the text keys, the scanned value and the validation flags for the manual product code
 * entry screen, and reports one fixed setup step as its state identifier.
 */
package app.setup

import app.api.TextKey

data class ManualInput(
    val headerTextKey: TextKey,
    val bodyTextKey: TextKey,
    val productIdPlaceHolder: TextKey,
    val productIdHint: TextKey?,
    val nextButtonTextKey: TextKey,
    val scanBarCodeStringKey: TextKey,
    val errorText: TextKey?,
    val scannedPnc: String?,
    val cameraIconAltText: TextKey,
    val isPlateScanningSupported: Boolean,
    val isProductIdValid: Boolean,
    val isValidating: Boolean,
    val isBackDisabled: Boolean,
) : ApplianceSetupScreen(), ConnectScreen {
    val screenType = SetupStep.S10_MANUAL_CODE_INPUT
    override fun stateIdentifier() = screenType
    /**
     * The close dialog is requested exactly when back navigation is disabled, so the two always
     * change together.
     */
    override fun shouldShowCloseDialog(): Boolean = isBackDisabled
}
