/*
 * Serializable list of the care advisor choices the user made, encoded under a fixed serial name.
 */
package appliance.clean

import advisor.CareAdvisorChoice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.util.CareAdvisorUserSelection")
internal data class CareAdvisorUserSelection(
    val userSelection: List<CareAdvisorChoice>
)
