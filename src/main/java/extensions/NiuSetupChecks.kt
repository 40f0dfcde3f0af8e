package extensions

import app.model4.ProvisioningAppliances
import app.setup2.ApplianceState

/**
 * The NIU side of the appliance being set up: its [id], the [password] that the last login sent
 * and a [newPassword] waiting to be set. The setup state keeps no NIU password, so both are null.
 */
class NiuAppliance(val id: String, val password: String? = null, val newPassword: String? = null)

/** The NIU side of the appliance being set up; null while none is chosen. */
fun ProvisioningAppliances.niuAppliance(): NiuAppliance? =
    current.appliance?.let { NiuAppliance(it.info?.applianceId ?: "") }

/** The NIU identifier of the appliance being set up; null while the setup has none. */
fun ApplianceState.applianceIdentifier(): String? = screenFlow.applianceIdentifier.takeIf { it.isNotEmpty() }

/** Whether the setup waits to change the appliance's NIU password (a new one is kept and not yet sent). */
fun ApplianceState.isPasswordChangePending(): Boolean = appliances.niuAppliance()?.newPassword != null

/** Whether a failed request may still be reported: not once the setup is aborted. */
fun ApplianceState.canReportError(): Boolean = !flags.isAborted
