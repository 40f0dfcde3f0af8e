package app.autofan

import app.api.TextKey

/**
 * The hood's automatic fan settings as the hob shows them: the texts of the residual-heat,
 * boiling and frying levels.
 */
class AutoFanState(
    private val residual: TextKey?,
    private val boiling: TextKey?,
    private val frying: TextKey?,
) {
    fun residual(): TextKey? = residual

    fun boiling(): TextKey? = boiling

    fun frying(): TextKey? = frying
}
