/*
 * Checks the JSON mapping of VTokenResponse and UserIdentityResponse: one test decodes and encodes
 * sample bodies, and the other shows that a body lacking a field is refused.
 */
package authentication.oneaccount.response

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The account service's small answers: a verification token and a sign-in identity. */
class AccountResponseSerializersTest {

    /**
     * ignoreUnknownKeys lets the sample's extra "ttl" key through; without it the first decode
     * would throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheTokenAndTheIdentity() {
        assertEquals(VTokenResponse("v-1"), json.decodeFromString<VTokenResponse>("""{"vToken":"v-1","ttl":60}"""))
        assertEquals(
            UserIdentityResponse("googleplus", null),
            json.decodeFromString<UserIdentityResponse>("""{"provider":"googleplus","email":null}"""),
        )
        // Encoding writes both properties in declaration order, provider before email.
        assertEquals("""{"provider":"site","email":"a@example.invalid"}""", json.encodeToString(UserIdentityResponse("site", "a@example.invalid")))
    }

    @Test
    fun bothAnswersNeedEveryField() {
        assertThrows(MissingFieldException::class.java) { json.decodeFromString<VTokenResponse>("{}") }
        // The email key must be present even though its value may be null, as the "email":null
        // decode above shows.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString<UserIdentityResponse>("""{"provider":"site"}""") }
    }
}
