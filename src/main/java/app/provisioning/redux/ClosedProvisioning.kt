/*
 * Serializable data about a closed provisioning: the chosen appliance category and model, the
 * consent flags and the QR-code state. Its serialized name comes from the explicit SerialName, not
 * from the Kotlin package.
 */
package app.provisioning.redux

import app.appliance23.ApplianceCategory2
import app.appliance23.ApplianceModel2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pnc.PncRetrievalIdentity

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.redux.retryProvisioning.ClosedProvisioning")
data class ClosedProvisioning(
    val category: ApplianceCategory2?,
    val model: ApplianceModel2?,
    val permissionsWereAccepted: Boolean,
    val generalOTAAccepted: Boolean,
    val showLocateQrCodeScreen: Boolean,
    val hasQrCode: Boolean,
    val pncRetrievalIdentity: PncRetrievalIdentity?
)
