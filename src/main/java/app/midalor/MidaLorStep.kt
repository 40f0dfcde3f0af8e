/*
 * Holds a step title; other texts default empty, active defaults false.
 */
package app.midalor

data class MidaLorStep(
    val title: String,
    val subtitle: String = "",
    val trailer: String = "",
    val accessibilityDescription: String = "",
    val active: Boolean = false
)
