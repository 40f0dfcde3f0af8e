/*
 * Tests removeAllFrom on a mutable set with list, set and multiset inputs, totalMonths with its
 * overflow check, and createDateTimePeriod, which carries nanoseconds into seconds and returns a
 * DatePeriod when no time part is given.
 */
package app.ui10

import com.google.common.collect.HashMultiset
import kotlinx.datetime.DatePeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MapContentBuilderTest {

    @Test
    fun removeAllFromRemovesEveryGivenElementWhateverTheInputKind() {
        val fromList = mutableSetOf<Any?>("a", "b", "c")
        // The result is true when at least one element was removed; the absent x is ignored.
        assertTrue(MapContentBuilder.removeAllFrom(fromList, listOf("a", "x")))
        assertEquals(setOf("b", "c"), fromList)

        // A set larger than the target is scanned from the target's side.
        val fromBigSet = mutableSetOf<Any?>("a", "b")
        assertTrue(MapContentBuilder.removeAllFrom(fromBigSet, setOf("b", "x", "y")))
        assertEquals(setOf("a"), fromBigSet)
        assertFalse(MapContentBuilder.removeAllFrom(fromBigSet, setOf("p", "q", "r")))

        // A multiset is read through its element set.
        val fromMultiset = mutableSetOf<Any?>("a", "b", "c")
        // The repeated c counts once, and d, e and f are absent, so only c is removed.
        assertTrue(MapContentBuilder.removeAllFrom(fromMultiset, HashMultiset.create(listOf("c", "c", "d", "e", "f"))))
        assertEquals(setOf("a", "b"), fromMultiset)
    }

    @Test
    fun totalMonthsAddsYearsAndRejectsOverflow() {
        assertEquals(27, MapContentBuilder.totalMonths(2, 3))
        try {
            // Int.MAX_VALUE / 12 + 1 years is too many months for an Int once multiplied by 12, so
            // the call must throw rather than wrap.
            MapContentBuilder.totalMonths(Int.MAX_VALUE / 12 + 1, 0)
            throw AssertionError("overflow accepted")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun dateTimePeriodsCarryNanosecondsIntoSeconds() {
        // 1_500_000_000 ns is 1.5 s: the whole second carries into seconds, 500_000_000 stays as
        // nanoseconds, and years, months, days and hours pass through unchanged.
        val period = MapContentBuilder.createDateTimePeriod(1, 2, 3, 1, 0, 0, 1_500_000_000L)
        assertEquals(1, period.years)
        assertEquals(2, period.months)
        assertEquals(3, period.days)
        assertEquals(1, period.hours)
        assertEquals(1, period.seconds)
        assertEquals(500_000_000, period.nanoseconds)
        // Without a time part the period is a date period.
        assertTrue(MapContentBuilder.createDateTimePeriod(0, 1, 2, 0, 0, 0, 0L) is DatePeriod)
        // Seconds and nanoseconds of opposite signs are balanced: 1 s - 0.25 s.
        val mixed = MapContentBuilder.createDateTimePeriod(0, 0, 0, 0, 0, 1, -250_000_000L)
        assertEquals(0, mixed.seconds)
        assertEquals(750_000_000, mixed.nanoseconds)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aNanosecondOverflowIsAnArgumentError() {
        // Long.MAX_VALUE nanoseconds cannot be combined with Int.MAX_VALUE hours without overflow,
        // so the call throws.
        MapContentBuilder.createDateTimePeriod(0, 0, 0, Int.MAX_VALUE, 0, 0, Long.MAX_VALUE)
    }
}
