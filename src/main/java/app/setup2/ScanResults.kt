package app.setup2

import app.wellbeing.reducer.Action2

/*
 * What the setup's scanner read, one action per scan target (app/handlers/DispatchAction.kt picks
 * the one that matches the screen's ScanTarget).
 */

/** A barcode read on the appliance's rating plate. */
data class BarcodeResult(val value: String) : Action2

/** An appliance QR code, as read. */
data class QrCodeResult(val qrStr: String) : Action2

/** The QR code of a Wi-Fi router (its network name, security and password), as read. */
data class RouterQrResult(val qrCode: String) : Action2

/** The text read from the appliance's rating plate. */
data class PlateResult(val text: String) : Action2
