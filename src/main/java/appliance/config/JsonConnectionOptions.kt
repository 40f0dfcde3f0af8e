/*
 * Bluetooth and Wi-Fi connection switches, both on when not given.
 */
package appliance.config

import kotlinx.serialization.Serializable

@Serializable
data class JsonConnectionOptions(
    val bluetooth: Boolean = true,
    val wifi: Boolean = true,
)
