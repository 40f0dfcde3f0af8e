package app.fridge2

import kotlinx.serialization.Serializable

/**
 * A digital chill drinks run as the fridge's command client sends it to the cloud's timer service
 * (app.fridge.control.ChillDrinksLambda): the drink's target [temperature] (°C), the run's
 * [targetDuration] (seconds) and the drink's [volume] (cl).
 */
@Serializable
data class ParamHolder(
    val temperature: Float,
    val targetDuration: Int,
    val volume: Int,
)
