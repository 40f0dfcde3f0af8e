package app.connectivity

import app.model4.ProvisioningAppliances
import app.setup2.ApplianceState
import app.setup2.ErrorResult
import cloud.ProvisioningErrors

/** What StatusPollingCoroutine reads of the setup state, under the names it reads them by. */

/** The appliances of the setup (current, persistent, cloud). */
internal val ApplianceState.appliance: ProvisioningAppliances get() = appliances

/** The id of the appliance being set up, as its provisioning info reports it; "" before it is known. */
internal val ProvisioningAppliances.deviceId: String
    get() = current.appliance?.info?.applianceId.orEmpty()

/** The cloud id of the appliance whose session details the setup holds. */
internal fun app.screens2.ApplianceSession.id(): String = applianceId

/** The setup error as the action that the store reduces (the error result of setup). */
internal fun ProvisioningErrors.toAction(): ErrorResult = toResult()

/** The cloud session details of the appliance selected for setup; null when it has none. */
internal fun ProvisioningAppliances.getCloudDetails(): app.screens2.ApplianceSession? =
    current.appliance?.details as? app.screens2.ApplianceSession

/** What EnrollmentTimeout reads of the Wi-Fi holder: the store it announces the timeout to. */
internal val WifiHolder.eventBus: app.viewmodel2.FlowViewModel get() = viewModel

/** Polls the enrolment status in a scope of its own, until the caller cancels it (EnrollmentTimeout's timeout). */
internal suspend fun StatusPollingCoroutine.run() {
    kotlinx.coroutines.coroutineScope { run(this) }
}
