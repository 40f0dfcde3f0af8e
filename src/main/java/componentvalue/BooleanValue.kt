package componentvalue

import kotlinx.serialization.Serializable

/**
 * Value of a switch component; its wire form is [SwitchSerializer].
 */
@Serializable(with = SwitchSerializer::class)
data class BooleanValue(
    override val currentValue: Boolean,
    override val defaultValue: Boolean = false,
) : ComponentValue()
