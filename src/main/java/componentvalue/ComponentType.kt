package componentvalue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of a logical component ("type" in its details).
 */
@Serializable
enum class ComponentType {
    @SerialName("analogTemperature")
    AnalogTemperature,

    @SerialName("selector")
    Selector,
}
