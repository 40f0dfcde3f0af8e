/*
 * Describes an error by its type string and an optional message, which is null when not given.
 */
package app.support

data class OneError(
    val type: String,
    val message: String? = null
)
