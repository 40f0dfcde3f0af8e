/*
 * Checks the two ways CleaningRepetitionResolver reaches a CleaningRepetition. From a pass count,
 * 1 gives CleanEverywhere, 2 gives CleanTwice, and null or any other count gives NotSet. From a
 * RepetitionFrequency, Once and Twice map to those same two values.
 */
package cleaning

import app.map.RepetitionFrequency
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a robot's number of passes and its repetition frequency read as a cleaning repetition. */
class CleaningRepetitionResolverTest {

    @Test
    fun countOfPassesPicksTheRepetition() {
        assertEquals(CleaningRepetition.CleanEverywhere, CleaningRepetitionResolver.findByRepetitionCount(1))
        assertEquals(CleaningRepetition.CleanTwice, CleaningRepetitionResolver.findByRepetitionCount(2))
    }

    @Test
    fun noCountOrAnUnknownCountIsNotSet() {
        assertEquals(CleaningRepetition.NotSet, CleaningRepetitionResolver.findByRepetitionCount(null))
        // Three passes is not rounded down to CleanTwice; an unmatched count is NotSet.
        assertEquals(CleaningRepetition.NotSet, CleaningRepetitionResolver.findByRepetitionCount(3))
    }

    @Test
    fun frequencyMapsToTheWholeFloorRepetition() {
        assertEquals(CleaningRepetition.CleanEverywhere, CleaningRepetitionResolver.toCleaningRepetition(RepetitionFrequency.Once))
        assertEquals(CleaningRepetition.CleanTwice, CleaningRepetitionResolver.toCleaningRepetition(RepetitionFrequency.Twice))
    }
}
