package account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The units the user prefers for each kind of measure.
 */
@Serializable
@SerialName("com.ixretra.ocp.authentication.application.model.MeasurementUnits")
data class MeasurementUnits(
    val distance: DistanceUnit,
    val temperature: TemperatureUnit,
    val area: AreaUnit,
    val mass: MassUnit,
    val volume: VolumeUnit,
) {
    companion object {
        /** The units an account without preferences gets (the metric ones). */
        val defaultUnits: MeasurementUnits = MeasurementUnits(
            distance = DistanceUnit.KiloMeter,
            temperature = TemperatureUnit.Celsius,
            area = AreaUnit.SquareMeter,
            mass = MassUnit.KiloGram,
            volume = VolumeUnit.CentiLiter,
        )
    }
}
