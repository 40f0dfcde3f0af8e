package app.setup

import app.api.TextKey

/**
 * The camera screen of the setup flow that scans a product code (QR code, barcode, rating plate)
 * or the router's QR code, with the texts for a denied camera permission and the flashlight.
 */
data class ScanScreen(
    val title: TextKey,
    val description: TextKey,
    val button: TextKey?,
    val cameraDeniedMessage: TextKey,
    val goToSettingsButton: TextKey,
    val allowCameraButton: TextKey,
    val scanMode: ScanTarget,
    val flashlightLabelTurnOn: TextKey,
    val flashlightLabelTurnOff: TextKey,
    val isCameraPermissionGranted: Boolean,
    val isFlashlightAvailable: Boolean,
) : ApplianceSetupScreen() {

    /** What this screen scans; a scanned value is sent as the matching result. */
    val scanTarget: ScanTarget get() = scanMode

    override fun stateIdentifier(): SetupStep = when (scanMode) {
        ScanTarget.PLATE -> SetupStep.RATING_PLATE_SCANNER
        ScanTarget.ROUTER_QR_CODE -> SetupStep.ROUTER_QR_SCANNER
        ScanTarget.BARCODE, ScanTarget.QR_CODE -> SetupStep.S9_CODE_SCANNER
    }
}
