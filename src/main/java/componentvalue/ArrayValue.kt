package componentvalue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Array logical component value.
 *
 * @property currentValue current value of the logical component
 */
@Serializable
@SerialName("com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue.Array")
data class ArrayValue<T>(
  override val currentValue: List<T> = emptyList(),
) : ComponentValue() {

  /**
   * Arrays carry no default, so this is always null.
   */
  override val defaultValue: Nothing?
    get() = null

  override fun toString(): String = "Array(currentValue=$currentValue)"
}
