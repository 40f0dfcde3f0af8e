package app.temperature2

/** Applies the temperature picked on the screen to the oven (see [applyTemperatureLambda]). */
class ApplyTemperatureCoroutine(private val viewModel: OvenTemperatureViewModel) {
    suspend fun invoke() = applyTemperatureLambda(viewModel)
}
