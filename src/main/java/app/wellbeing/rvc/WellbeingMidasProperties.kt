/*
 * Holds the optional reported status block, which is null when absent.
 */
package app.wellbeing.rvc

import kotlinx.serialization.Serializable

@Serializable(with = MidasPropertiesSerializer::class)
data class WellbeingMidasProperties(
    val reported: WellbeingMidasReported? = null
) {
    companion object {
    }
}
