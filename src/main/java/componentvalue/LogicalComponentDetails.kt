package componentvalue

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Logical component details.
 *
 * @property type logical component type
 * @property level level of the logical component
 * @property access access to the logical component
 * @property isDisabled whether the logical component is disabled
 */
@Serializable
data class LogicalComponentDetails(
  val type: ComponentType,
  val level: DataSource,
  val access: AccessLevel,
  @SerialName("isDisabled") val disabled: Boolean
) {
  companion object {
    /** Serializers of type, level and access, in the order of their elements. */
    val childSerializers: Array<KSerializer<*>> =
      arrayOf(ComponentType.serializer(), DataSource.serializer(), AccessLevel.serializer())
  }
}
