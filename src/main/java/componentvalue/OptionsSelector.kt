/*
 * Serializable value holding a list of options with current and default strings.
 */
package componentvalue

import kotlinx.serialization.Serializable

@Serializable
data class OptionsSelector(
    val options: List<SelectorValue> = emptyList(),
    override val currentValue: String,
    override val defaultValue: String = ""
) : ComponentValue()
