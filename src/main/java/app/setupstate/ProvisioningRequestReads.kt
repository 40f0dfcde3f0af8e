package app.setupstate

import app.provisioning.entity.ProvisioningRequest
import app.setup2.ApplianceState

/**
 * The registration request of the appliance being set up: its id from the flow, and the product
 * number and serial number read from its code; fields the setup does not know stay empty.
 */
fun ApplianceState.provisioningRequest(): ProvisioningRequest {
    val identity = provisioningInfo?.pncRetrievalIdentity
    return ProvisioningRequest(
        applianceId = screenFlow.applianceIdentifier.ifEmpty { null },
        serialNumber = identity?.sn,
        pncId = identity?.pnc,
    )
}
