/*
 * Action emitted by cavityBoostLockHandler, carrying the toggled boost command value.
 */
package app.fridge.control

data class ProcessStabilisingTemperatureState(val newValue: Any?) : ApplianceAction()
