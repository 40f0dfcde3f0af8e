/*
 * Serializable integer range with optional bounds, increment, current and default values, plus a
 * flag defaulting false.
 */
package componentvalue

import kotlinx.serialization.Serializable

@Serializable
data class StepRangeInteger(
    val min: Int? = null,
    val max: Int? = null,
    val increment: Int? = null,
    override val defaultValue: Int? = null,
    override val currentValue: Int? = null,
    val isDisabledByValue: Boolean = false,
) : ComponentValue()
