/*
 * Checks LocaleHelper's lookups. getCountryName maps a country code in any letter case to a text
 * whose toString is a resource key, or to null for unmapped and empty codes. The month getters
 * take 1-based months and throw IllegalStateException for 0 and 13. sha1 hashes a string's UTF-8
 * bytes.
 */
package app.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LocaleHelperTest {

    @Test
    fun namesACountryByItsCodeWhateverTheCase() {
        assertEquals("CountryName_DE", LocaleHelper.getCountryName("de").toString())
        assertEquals("CountryName_DE", LocaleHelper.getCountryName("De").toString())
        assertEquals("CountryName_ZA", LocaleHelper.getCountryName("ZA").toString())
        // Codes without a branch, and the empty code, have no name.
        assertNull(LocaleHelper.getCountryName("XX"))
        assertNull(LocaleHelper.getCountryName(""))
    }

    @Test
    fun monthsRunFromOneToTwelve() {
        assertEquals("MonthNominative_01", LocaleHelper.getMonthNominative(1).toString())
        assertEquals("MonthNominative_12", LocaleHelper.getMonthNominative(12).toString())
        assertEquals("MonthSuperShort_07", LocaleHelper.getMonthSuperShort(7).toString())
    }

    @Test(expected = IllegalStateException::class)
    fun refusesAZeroBasedMonth() {
        LocaleHelper.getMonthNominative(0)
    }

    @Test(expected = IllegalStateException::class)
    fun refusesAThirteenthShortMonth() {
        LocaleHelper.getMonthSuperShort(13)
    }

    @Test
    fun hashesTheUtf8BytesWithSha1() {
        // The expected digest is written as hex, split into two-character pairs, and each pair is
        // parsed in base 16 into one byte.
        val expected = "a9993e364706816aba3e25717850c26c9cd0d89d".chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        assertArrayEquals(expected, LocaleHelper.sha1("abc"))
        // Even empty input gives a full 20-byte SHA-1 digest.
        assertEquals(20, LocaleHelper.sha1("").size)
    }
}
