package app.ui7

import org.junit.Assert.assertEquals
import org.junit.Test

/** The distance slider's labels: a step's unit (kind 0) and its value in that unit (kind 1). */
class DistanceFormatterTest {

    private val steps = intArrayOf(500, 999, 1000, 2500)

    @Test
    fun distancesFromOneKilometreOnAreShownInKilometres() {
        val unit = DistanceFormatter(steps, 0)
        assertEquals("m", unit.invoke(0f))
        assertEquals("m", unit.invoke(1f))
        assertEquals("km", unit.invoke(2f))

        val value = DistanceFormatter(steps, 1)
        assertEquals("999", value.invoke(1f))
        assertEquals("1", value.invoke(2f))
        // Whole kilometres only: 2500 m reads 2.
        assertEquals("2", value.invoke(3f))
    }
}
