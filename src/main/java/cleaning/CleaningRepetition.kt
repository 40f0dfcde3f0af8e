package cleaning

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.map.RepetitionFrequency

/**
 * How a robot covers the floor in one run: everywhere once, everywhere twice, or along the edges.
 * [value] is the text the robot reports; [frequency] the number of passes.
 */
enum class CleaningRepetition(private val value: String?, val frequency: RepetitionFrequency) {
    CleanEverywhere("everywhere", RepetitionFrequency.Once),
    CleanTwice("twice", RepetitionFrequency.Twice),
    CleanEdges("edges", RepetitionFrequency.Once),
    NotSet(null, RepetitionFrequency.Once);

    fun value(): String? = value

    fun key(): String = value ?: ""

    /** Command that starts a run of this kind on a robot of [type]. */
    fun startCommand(type: ApplianceType): String = when (this) {
        CleanEdges -> if (type == ApplianceType.WellbeingGordias) "startEdgeClean" else "startSpotClean"
        else -> "startGlobalClean"
    }

    fun titleForVacuum(): TextKey = when (this) {
        CleanTwice -> Keys.keyOf("Remote_WheretoClean_Twice_Header")
        CleanEdges -> Keys.keyOf("MopEdges_Header")
        else -> Keys.keyOf("Remote_Clean_Everywhere")
    }

    /** A mopping robot names the runs alike, but for the whole floor it says what it cleans. */
    fun titleForMop(): TextKey = when (this) {
        CleanTwice -> Keys.keyOf("Remote_WheretoClean_Twice_Header")
        CleanEdges -> Keys.keyOf("MopEdges_Header")
        else -> Keys.keyOf("RVC_CleanEverywhere_Header")
    }

    fun iconRes(): String = when (this) {
        CleanTwice -> "iconCleanTwice"
        CleanEdges -> "iconCleanEdges"
        else -> "iconCleanEverywhere"
    }

    /** Gordias cleans twice and along edges; Midas along edges only; Cybele twice only. */
    fun isAvailableFor(type: ApplianceType): Boolean = when (this) {
        NotSet -> false
        CleanEverywhere -> true
        CleanTwice -> type == ApplianceType.WellbeingCybele || type == ApplianceType.WellbeingGordias
        CleanEdges -> type == ApplianceType.WellbeingGordias || type == ApplianceType.WellbeingMidas
    }

    companion object {
        /** The repetition whose value or name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): CleaningRepetition {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull {
                it != NotSet && (it.value.equals(wanted, ignoreCase = true) || it.name.equals(wanted, ignoreCase = true))
            } ?: NotSet
        }

        /** Twice gives CleanTwice; once (or nothing) gives CleanEverywhere. */
        fun fromFrequency(frequency: RepetitionFrequency?): CleaningRepetition =
            if (frequency == RepetitionFrequency.Twice) CleanTwice else CleanEverywhere
    }
}
