/*
 * Serializable option entry: a key string plus a disabled flag.
 */
package componentvalue

import kotlinx.serialization.Serializable

@Serializable
data class SelectorValue(
    val key: String,
    val isDisabled: Boolean
)
