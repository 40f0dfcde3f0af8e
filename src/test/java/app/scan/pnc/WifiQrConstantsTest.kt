/*
 * Checks the two regexes on WifiQrConstants directly. PNC_PATTERN is searched for inside longer
 * text, while TEL_PATTERN must match the whole string.
 */
package app.scan.pnc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the product-code scan takes for a product number or a phone link. */
class WifiQrConstantsTest {

    @Test
    fun aProductNumberIsExactlyNineDigitsUnderThePncKey() {
        val pnc = WifiQrConstants.PNC_PATTERN

        // find returns the key, colon and quotes along with the digits, not the digits alone.
        assertEquals("\"PNC\":\"914550123\"", pnc.find("""{"ELC":"00","PNC":"914550123","SN":"1"}""")?.value)
        assertFalse(pnc.containsMatchIn("""{"PNC":"91455012"}"""))
        // Ten digits fail even when searching within the text, so the pattern's closing quote
        // bounds the digit count.
        assertFalse(pnc.containsMatchIn("""{"PNC":"9145501234"}"""))
        assertFalse(pnc.containsMatchIn("""{"PNC":"91455012A"}"""))
        // The key is matched case-sensitively.
        assertFalse(pnc.containsMatchIn("""{"pnc":"914550123"}"""))
    }

    @Test
    fun aPhoneLinkHasExactlyElevenDigits() {
        assertTrue(WifiQrConstants.TEL_PATTERN.matches("tel:46701234567"))
        assertFalse(WifiQrConstants.TEL_PATTERN.matches("tel:4670123456"))
        // The plus sign is rejected; only the eleven digits may follow "tel:".
        assertFalse(WifiQrConstants.TEL_PATTERN.matches("tel:+4670123456"))
    }
}
