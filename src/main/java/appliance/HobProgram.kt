/*
 * Pairs a program with the capabilities it affects and picks out the first TargetDuration among
 * them.
 */
package appliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.brightness.FanLevel as FanProgram
import appliance.HobCapabilityBase as TermsResponse

@Serializable
@SerialName("com.ixretra.oneapp.taste.hob.data.entity.HobProgram")
data class HobProgram(
    val program: FanProgram,
    val affectedCapabilities: List<TermsResponse>
) {
    /**
     * Returns null for an empty list or one with no TargetDuration; the cast follows the is check,
     * so it cannot throw.
     */
    fun findAffectedCapability() = affectedCapabilities
        .firstOrNull { it is TargetDuration }
        ?.let { it as TargetDuration }
}
