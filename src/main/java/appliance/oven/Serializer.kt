/*
 * Holds an over-the-air update state string in a kotlinx-serializable data class.
 */
package appliance.oven

import kotlinx.serialization.Serializable

@Serializable
data class Serializer(val otaState: String)
