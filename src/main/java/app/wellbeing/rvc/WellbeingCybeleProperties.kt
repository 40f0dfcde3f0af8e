package app.wellbeing.rvc

import kotlinx.serialization.Serializable

/** The properties object of a Cybele robot vacuum: its reported state, absent when not sent. */
@Serializable(with = WellbeingCybeleXPropertiesSerializer::class)
data class WellbeingCybeleProperties(
    val reported: WellbeingCybeleReported? = null,
) {
    companion object
}
