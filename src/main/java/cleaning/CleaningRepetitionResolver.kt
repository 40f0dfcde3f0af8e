package cleaning

import app.map.RepetitionFrequency

public object CleaningRepetitionResolver {
    public fun findByRepetitionCount(timesClean: Int?): CleaningRepetition {
        // NotSet comes last among the candidates, so a count resolves to the first set repetition
        // with that many passes.
        val cleaningRepetition = (
            CleaningRepetition.entries +
            CleaningRepetition.NotSet
        ).firstOrNull { repetition ->
            val repetitionFrequency = repetition.frequency
            // A null count never matches, so the result falls to NotSet.
            timesClean?.let { it == repetitionFrequency.ordinal + 1 } ?: false
        }
        return cleaningRepetition ?: CleaningRepetition.NotSet
    }

    public fun toCleaningRepetition(cleaningRepetition: RepetitionFrequency): CleaningRepetition {
        // Exhaustive over RepetitionFrequency. A new frequency value breaks compilation here until
        // it is mapped.
        return when (cleaningRepetition) {
            RepetitionFrequency.Once -> CleaningRepetition.CleanEverywhere
            RepetitionFrequency.Twice -> CleaningRepetition.CleanTwice
        }
    }
}
