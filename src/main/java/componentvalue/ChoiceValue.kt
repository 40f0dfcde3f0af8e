package componentvalue

import kotlinx.serialization.Serializable

/**
 * Value of an integer component; its wire form is [IntegerValueSerializer].
 */
@Serializable(with = IntegerValueSerializer::class)
data class ChoiceValue(
    override val currentValue: Int,
    override val defaultValue: Int = 0,
) : ComponentValue()
