package appliance.clean

import kotlinx.serialization.Serializable

/**
 * A delayed start the user chose for a program: the name of the appliance's delay start component
 * ([code]) and the delay it was set to ([delay], as text).
 */
@Serializable
data class DelayStartSetting(
    val code: String,
    val delay: String,
)
