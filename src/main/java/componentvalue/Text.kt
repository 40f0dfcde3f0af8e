package componentvalue

import kotlinx.serialization.Serializable

/**
 * Text component value
 */
@Serializable(with = TextSerializer::class)
data class Text(
    override val currentValue: String,
    override val defaultValue: String = ""
) : ComponentValue()
