package account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The units the user prefers for each kind of measure.
 */
@Serializable
@SerialName("com.ixretra.ocp.authentication.application.model.MeasurementUnits")
data class MeasurementUnits(
    @JvmField val distance: DistanceUnit,
    @JvmField val temperature: TemperatureUnit,
    @JvmField val area: AreaUnit,
    @JvmField val mass: MassUnit,
    @JvmField val volume: VolumeUnit,
) {
    /** The same units under the names the Java settings actions read (not serialized). */
    @kotlinx.serialization.Transient @JvmField val surfaceUnit: AreaUnit = area
    @kotlinx.serialization.Transient @JvmField val temperatureUnit: TemperatureUnit = temperature
    @kotlinx.serialization.Transient @JvmField val distanceUnit: DistanceUnit = distance
    @kotlinx.serialization.Transient @JvmField val weightUnit: MassUnit = mass
    @kotlinx.serialization.Transient @JvmField val volumeUnit: VolumeUnit = volume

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
