package capability

/** The kind of value that an appliance capability takes. */
sealed interface ValueType

/** A list of values. */
object ArrayValueType : ValueType

/** On or off. */
object BooleanValueType : ValueType

/** One of a fixed set of values. */
object EnumValueType : ValueType

/** A map of values by name. */
object MapValueType : ValueType

/** A number. */
object NumberValueType : ValueType

/** An object of named values. */
object ObjectValueType : ValueType

/** A text. */
object StringValueType : ValueType

/** A time of day. */
object TimeValueType : ValueType

/** One capability of an appliance: its [key] (the capability's path) and the kind of value it takes (null where unknown). */
data class CapabilityComponent(val key: String, val type: ValueType?)
