/*
 * Holds a command string and a repetition count, which SytanixCleaningRepetitionCommandSerializer
 * converts.
 */
package app.wellbeing.network

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

@Serializable(with = SytanixCleaningRepetitionCommandSerializer::class)
data class SytanixCleaningRepetitionCommand(
    val mapCommand: String,
    val numberOfCleaningRepetitions: Int
) : SerializerMarker {
    /**
     * Sets mapCommand to "setCleaningRepetition" so callers pass only the count, and the count is
     * not range-checked.
     */
    constructor(cleaningRepetition: Int) : this(
        mapCommand = "setCleaningRepetition",
        numberOfCleaningRepetitions = cleaningRepetition
    )

    companion object
}
