package componentvalue

import kotlinx.serialization.Serializable

/**
 * Range component with unsigned values
 */
@Serializable(with = StepRangeUIntegerSerializer::class)
data class StepRangeUInteger(
    val min: UInt? = null,
    val max: UInt? = null,
    val increment: UInt? = null,
    override val defaultValue: UInt? = null,
    override val currentValue: UInt? = null,
    val isDisabledByValue: Boolean = false
) : ComponentValue()
