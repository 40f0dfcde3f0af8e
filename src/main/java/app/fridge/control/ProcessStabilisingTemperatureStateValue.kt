package app.fridge.control

/**
 * The boost command value that [ProcessStabilisingTemperatureState] carries ([newValue]), under the
 * name ChillDrinksStateCoroutine reads it by.
 */
val ProcessStabilisingTemperatureState.value: Any?
    get() = newValue
