/*
 * Carries the appliance ids to look up, and individual entries may be null.
 */
package L7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.common.appliance.repo.entity.CalneTecRequest")
data class CalneTecRequest(val applianceIds: List<String?>)
