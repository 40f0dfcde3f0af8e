package componentvalue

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
  val isDisabled: Boolean
)
