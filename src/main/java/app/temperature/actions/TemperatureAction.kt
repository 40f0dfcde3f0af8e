package app.temperature.actions

import app.care.lowertemperature.LowerTemperatureViewModel

/** The lower-temperature buttons: kind 1 changes to the lower temperature, kind 2 keeps the current one. */
class TemperatureAction(private val viewModel: LowerTemperatureViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
