package app.setup2

import app.provisioning.entity.ProvisioningRequest
import app.wellbeing.reducer.Action2

/** The appliance reported its id [applianceId]; it is then taken as registered. */
data class ApplianceIdReceived(val applianceId: String) : Action2

/** Checks whether the user has a session. */
data object CheckSession : Action2

/** The user has a session. */
data object SessionAvailable : Action2

/** The user picked how the appliance is to reach the internet. */
data object InternetConnectionTypeSelected : Action2

/** Opens the scanner for the router's QR code. */
data object OpenRouterQrScanner : Action2

/** A QR code was read; [qrCode] is its raw text. */
data class QrCodeScanned(val qrCode: String) : Action2

/** Starts provisioning the appliance being set up. */
data object StartProvisioning : Action2

/** Sends the appliance's registration [request] to the cloud. */
data class SendProvisioningRequest(val request: ProvisioningRequest) : Action2
