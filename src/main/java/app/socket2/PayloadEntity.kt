/*
 * Holds the socket payload. Appliances is empty when its key is missing, and url is read under its
 * own default key name.
 */
package app.socket2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayloadEntity(
    @SerialName("Appliances")
    val appliances: List<AppliancesDataEntity> = emptyList(),
    val url: String = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
)
