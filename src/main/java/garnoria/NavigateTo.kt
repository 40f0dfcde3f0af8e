/*
 * Pairs a route with a flag marking it as awaiting navigation.
 */
package garnoria

internal data class NavigateTo(
    val needsProcessing: Boolean,
    val destination: String,
)
