package app.advisor.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The name of one selection of a care-advisor search (the textile, colour and soil level of the
 * clothes), under the serial names the care-advisor service reads.
 */
@Serializable
enum class AdvisorSelectionName {
    @SerialName("stlTextile")
    TEXTILE,

    @SerialName("stlColour")
    COLOUR,

    @SerialName("stlSoliLevel")
    SOILLEVEL,
}
