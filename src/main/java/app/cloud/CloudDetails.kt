package app.cloud

import app.setup.flow.SetupState

/** The cloud identity of the appliance being set up. */
data class CloudDetails(val applianceId: String)

/** The cloud details of the appliance being set up; null while its id is not known. */
fun getCloudDetails(state: SetupState): CloudDetails? =
    state.applianceState.applianceId.takeIf { it.isNotEmpty() }?.let { CloudDetails(it) }
