package app.wellbeing.rvc

import kotlinx.serialization.KSerializer

/**
 * The properties object of a Cybele robot vacuum: its reported state, absent when not sent.
 * Its serializer is [WellbeingCybeleXPropertiesSerializer], handed out by the companion.
 */
data class WellbeingCybeleProperties internal constructor(
    internal val reported: WellbeingCybeleReported? = null,
) {
    companion object {
        fun serializer(): KSerializer<WellbeingCybeleProperties> = WellbeingCybeleXPropertiesSerializer
    }
}
