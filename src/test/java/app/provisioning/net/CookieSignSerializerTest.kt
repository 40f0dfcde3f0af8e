/*
 * Checks the cookie sign answer's serializer and its log text. The error code travels under the
 * upper-case key ERROR_CODE, and result is the one required field. Absent optional fields decode
 * to null and are left out when written. Written fields follow the order signedCookie, result,
 * ERROR_CODE.
 */
package app.provisioning.net

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The appliance's answer to a cookie sign request: its wire form and its log text. */
class CookieSignSerializerTest {

    private val json = Json

    @Test
    fun readsTheAnswerWithItsUpperCaseErrorCode() {
        val sign = json.decodeFromString(CookieSignSerializer, """{"result":"FAIL","ERROR_CODE":"E7"}""")
        assertEquals("FAIL", sign.result)
        assertEquals("E7", sign.errorCode)
        assertNull(sign.signedCookie)
        assertNull(sign.version)
    }

    @Test
    fun resultIsRequired() {
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(CookieSignSerializer, """{"signedCookie":"abc","version":"1"}""")
        }
    }

    @Test
    fun writesOnlyWhatIsSet() {
        // The first constructor argument is the signed cookie; null here means the key is omitted
        // entirely.
        assertEquals("""{"result":"OK"}""", json.encodeToString(CookieSignSerializer, CookieSign(null, "OK")))
        assertEquals(
            """{"signedCookie":"c","result":"OK","ERROR_CODE":"E1"}""",
            json.encodeToString(CookieSignSerializer, CookieSign("c", "OK", errorCode = "E1")),
        )
    }

    @Test
    fun logTextHidesAllButTheCookiesLastThreeCharacters() {
        // Only the cookie's last three characters, 789, may appear, and nothing before them.
        val text = CookieSign("secretcookie789", "OK").toLogString()
        assertTrue(text, text.contains("signedCookie=*789"))
        assertFalse(text, text.contains("secretcookie"))
    }
}
