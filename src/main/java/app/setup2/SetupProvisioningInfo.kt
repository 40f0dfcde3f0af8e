package app.setup2

/**
 * What the setup knows of the product code of the appliance being set up: the identity read for
 * it ([pncRetrievalIdentity]), whether the screen that shows where the QR code sits is to be shown
 * first, and whether the appliance carries a QR code.
 */
data class SetupProvisioningInfo(
    val pncRetrievalIdentity: PncRetrievalIdentity? = null,
    val showLocateQrCodeScreen: Boolean = false,
    val hasQrCode: Boolean = false,
)

/** The product number, ELC and serial number of an appliance, as read from its code or plate. */
data class PncRetrievalIdentity(
    val pnc: String? = null,
    val elc: String? = null,
    val sn: String? = null,
)
