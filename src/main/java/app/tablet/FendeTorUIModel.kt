/*
 * Pairs an optional selected FendeTor text with an optional integer FendeTor value.
 */
package app.tablet

data class FendeTorUiModel(
    val selectedFendeTorValue: String?,
    val fendeTorValue: Int?
)
