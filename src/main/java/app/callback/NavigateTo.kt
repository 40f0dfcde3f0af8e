/*
 * Route to open; the view model sets needsProcessing true with each new route.
 */
package app.callback

data class NavigateTo(
    val needsProcessing: Boolean,
    val destination: String
)
