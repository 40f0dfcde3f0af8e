/*
 * Immutable value holding a name and a destination string, compared field by field.
 */
package app.feed.ui

data class ControlGroup(
    val name: String,
    val destination: String
)
