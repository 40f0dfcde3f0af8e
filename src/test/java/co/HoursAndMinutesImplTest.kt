/*
 * Checks HoursAndMinutesImpl, built from a map of each HourOption to the MinuteOptions it offers.
 * The finders return a pair of the minute's index in that hour's list and the option.
 * findClosestMinute picks the nearest offered minute, while findMinuteItem needs an exact match
 * and otherwise gives the first.
 */
package co

import org.junit.Assert.assertEquals
import org.junit.Test

/** The time picker's hours and, per hour, its minutes: how a wanted minute is found. */
class HoursAndMinutesImplTest {

    private val morning = HourOption(value = 8, index = 8)
    private val evening = HourOption(value = 20, index = 20)
    private val quarterHours = listOf(0, 15, 30, 45).map { MinuteOption(it) }
    /**
     * linkedMapOf keeps insertion order, which getHours is expected to return as morning then
     * evening.
     */
    private val picker = HoursAndMinutesImpl(
        linkedMapOf(
            morning to quarterHours,
            evening to listOf(MinuteOption(0), MinuteOption(30)),
        ),
    )

    @Test
    fun theClosestMinuteWinsAndATieGoesToTheLaterOne() {
        // 17 is 2 from 15 and 13 from 30, so index 1 wins.
        assertEquals(1 to MinuteOption(15), picker.findClosestMinute(morning, 17, 60))
        // 15 lies 15 from both 0 and 30; the tie goes to 30 at index 1.
        assertEquals(1 to MinuteOption(30), picker.findClosestMinute(evening, 15, 60))
    }

    @Test
    fun anHourWithOneOrNoMinutesGivesThatMinuteOrZero() {
        val sparse = HoursAndMinutesImpl(mapOf(morning to listOf(MinuteOption(45)), evening to emptyList()))
        assertEquals(0 to MinuteOption(45), sparse.findClosestMinute(morning, 5, 60))
        assertEquals(0 to MinuteOption(0, "0"), sparse.findClosestMinute(evening, 5, 60))
    }

    @Test
    fun aMinuteThatIsNotOfferedFallsBackToTheFirst() {
        assertEquals(2 to MinuteOption(30), picker.findMinuteItem(morning, 30))
        // 10 is not offered, so the first minute comes back: 0 at index 0.
        assertEquals(0 to MinuteOption(0), picker.findMinuteItem(morning, 10))
        assertEquals(MinuteOption(0), picker.getMinuteOption(morning, 9))
        // Index 5 is past the two hours, so a default HourOption comes back.
        assertEquals(HourOption(), picker.getHourAt(5))
    }

    @Test
    fun theMinuteColumnIsTheLongestOfAnyHour() {
        assertEquals(listOf(morning, evening), picker.getHours())
        assertEquals(quarterHours, picker.getMinuteOptions())
        // The count is four, from the morning's quarter hours, not the evening's two.
        assertEquals(4, picker.getMinuteCount())
    }
}
