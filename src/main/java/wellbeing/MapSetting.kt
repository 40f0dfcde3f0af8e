/*
 * A serializable holder for an optional persistent map id, null by default.
 */
package wellbeing

import kotlinx.serialization.Serializable

@Serializable
data class MapSetting(val persistentMapId: String? = null)
