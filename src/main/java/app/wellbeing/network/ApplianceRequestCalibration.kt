package app.wellbeing.network

import kotlinx.serialization.Serializable

/** The body of the control command that asks a robot to calibrate: the [command] it runs ("calibration"). */
@Serializable
data class ApplianceRequestCalibration(val command: String)
