/*
 * Serializable double range whose bounds, step, values, current and default settings are all
 * optional.
 */
package componentvalue

import kotlinx.serialization.Serializable

@Serializable
data class StepRangeDouble(
    val min: Double? = null,
    val max: Double? = null,
    val step: Double? = null,
    override val defaultValue: Double? = null,
    override val currentValue: Double? = null,
    val values: List<String>? = null,
) : ComponentValue()
