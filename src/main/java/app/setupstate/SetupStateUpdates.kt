package app.setupstate

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ConnectionResult
import app.appliance.type.ApplianceType
import app.appliance.type.ApplianceVariant
import app.appliance23.ApplianceCategory2
import app.setup2.ApplianceState

/** The setup state's updates that the provisioning reducer (app.provisioning5.ProvisionReducer) makes. */

/** The connection result, the enrolment and the finished and failed flags cleared. */
fun ApplianceState.clearProvisioningResult(): ApplianceState = copy(
    networkState = networkState.copy(connectionResult = ConnectionResult.NONE, enrollment = null, hasSuccess = false, hasError = false),
)

/** What was read from the appliance's code (its product number, ELC and serial number) cleared. */
fun ApplianceState.clearScanResult(): ApplianceState = copy(provisioningInfo = null)

/**
 * Whether going back passes over the last step of the history: a step that only shows progress
 * (a loading step, which the user does not act on) is passed over when [onBack].
 */
fun ApplianceState.shouldSkipOnBack(onBack: Boolean): Boolean {
    val last = screenFlow.previousStates.lastOrNull() as? app.setup.ApplianceState ?: return false
    return onBack && last.isScreenLoading
}

/**
 * Whether the variant's QR code is read with the guided scanner. No variant of this tree is
 * (placeholder: no file says which variant does).
 */
fun ApplianceVariant.usesGuidedScanner(): Boolean = false

/** The appliance type [type] set: the network side takes the product category of that name. */
fun ApplianceState.withApplianceType(type: ApplianceType): ApplianceState =
    copy(networkState = networkState.copy(category = ApplianceCategory2.entries.firstOrNull { it.name == type.name }))

/** The setup's flow category set to [category]. */
fun ApplianceState.withCategory(category: ApplianceCategory): ApplianceState =
    copy(screenFlow = screenFlow.copy(flowType = category))

/** The connection result set to [result]. */
fun ApplianceState.withConnectionResult(result: ConnectionResult): ApplianceState =
    copy(networkState = networkState.copy(connectionResult = result))

/** The product number read from the appliance's code set to [pnc] (null clears it). */
fun ApplianceState.withPncCode(pnc: String?): ApplianceState {
    val info = provisioningInfo ?: return if (pnc == null) this else copy(provisioningInfo = app.setup2.SetupProvisioningInfo(app.setup2.PncRetrievalIdentity(pnc)))
    val identity = info.pncRetrievalIdentity ?: app.setup2.PncRetrievalIdentity()
    return copy(provisioningInfo = info.copy(pncRetrievalIdentity = identity.copy(pnc = pnc)))
}
