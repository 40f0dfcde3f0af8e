/*
 * Serializable record of four strings, each falling back to the same fixed default string when
 * absent from input.
 */
package wellbeing2

import kotlinx.serialization.Serializable

@Serializable
public data class WellbeingDehumidifierNetworkInterfaceEntity(
    val linkQualityIndicator: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val otaState: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val swVersion: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
    val niuSwUpdateCurrentDescription: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
)
