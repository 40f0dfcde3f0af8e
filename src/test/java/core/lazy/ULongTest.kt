package core.lazy

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A long read as unsigned: values with the top bit set sort above all others and print positive. */
class ULongTest {

    @Test
    fun valuesWithTheTopBitSetSortAboveSmallOnes() {
        val max = ULong(-1L)
        assertTrue(max.compareTo(ULong(1L)) > 0)
        assertTrue(ULong(Long.MIN_VALUE).compareTo(ULong(Long.MAX_VALUE)) > 0)
        assertTrue(ULong(3L).compareTo(ULong(7L)) < 0)
        assertEquals(0, ULong(5L).compareTo(ULong(5L)))
        assertEquals(listOf(ULong(1L), ULong(Long.MAX_VALUE), ULong(-2L)), listOf(ULong(-2L), ULong(1L), ULong(Long.MAX_VALUE)).sorted())
    }

    @Test
    fun theTextIsTheUnsignedDecimal() {
        assertEquals("18446744073709551615", ULong(-1L).toString())
        assertEquals("42", ULong(42L).toString())
    }
}
