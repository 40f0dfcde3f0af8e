package app.screens2

import app.model4.ProvisioningAppliances
import app.setup2.ApplianceState

/** Whether [revision] is an onboarding step the setup knows (see [ApplianceStateUpdates.isSupportedRevision]). */
fun isSupportedRevision(state: ApplianceState, revision: Int): Boolean =
    ApplianceStateUpdates.isSupportedRevision(state, revision)

/** The cloud session of the appliance being set up (its details), or null. */
fun getCloudDetails(appliances: ProvisioningAppliances): ApplianceSession? =
    appliances.current.appliance?.details as? ApplianceSession

/** The cloud details of the appliance being set up, where its details are such; null otherwise. */
fun ProvisioningAppliances.getApplianceDetails(): DeltaApplianceDetails? =
    current.appliance?.details as? DeltaApplianceDetails
