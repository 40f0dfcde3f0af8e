/*
 * Serializable response linking an appliance id to weekly and monthly PeriodicUsageData, all
 * nullable; the empty companion supports extensions.
 */
package app.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.usageAdvisor.domain.entities.UsageAdvisorResponse")
data class UsageAdvisorResponse(val applianceId: String?, val weeklyData: PeriodicUsageData?, val monthlyData: PeriodicUsageData?) {
    companion object;
}
