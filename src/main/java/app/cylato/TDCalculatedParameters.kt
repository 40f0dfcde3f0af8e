/*
 * A serializable record identified by its fixed serial name. Every field has a default, so absent
 * JSON keys decode to empty strings or an empty map.
 */
package app.cylato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.dwyw.repo.entity.TDCalculatedParameters")
data class TDCalculatedParameters(
    val wmApplianceId: String? = "",
    val tdApplianceId: String? = "",
    val updatedAt: String? = "",
    val properties: Map<String, JsonElement>? = emptyMap(),
)
