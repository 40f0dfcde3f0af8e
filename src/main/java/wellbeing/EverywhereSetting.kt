/*
 * Serializable wrapper for one CleaningMode, stored under a fixed serial name.
 */
package wellbeing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.wellbeing.appliance.model.EverywhereSetting")
data class EverywhereSetting(
    val powerMode: CleaningMode,
)
