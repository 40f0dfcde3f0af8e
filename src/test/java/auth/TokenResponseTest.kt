package auth

import java.util.Base64
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration.Companion.seconds

/**
 * A token's payload is read from its middle part; isExpired() holds while the expiry lies more
 * than 30 s ahead (its callers keep a cached token while it is true).
 */
class TokenResponseTest {

    private fun b64url(json: String) =
        Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())

    private fun expiringIn(seconds: Int) =
        TokenResponse("a", (Clock.System.now() + seconds.seconds).toLocalDateTime(TimeZone.UTC), "r")

    @Test
    fun theMiddlePartOfAThreePartTokenGivesItsClaims() {
        // This payload encodes with a "_" in base64url, so it needs the mapping to plain base64.
        val token = "h." + b64url("""{"sub":"u-1","sid":"??>","iat":1}""") + ".sig"
        assertEquals(TokenPayload("u-1", "??>"), TokenResponse.parse(token))
    }

    @Test
    fun tokensWithoutTwoDotsOrWithNonJsonPayloadsGiveNothing() {
        assertNull(TokenResponse.parse(null))
        assertNull(TokenResponse.parse("h." + b64url("""{"sub":"u"}""")))
        assertNull(TokenResponse.parse("a.b.c.d"))
        assertNull(TokenResponse.parse("h." + b64url("not json") + ".s"))
    }

    @Test
    fun onlyAnExpiryMoreThanThirtySecondsAheadCounts() {
        assertTrue(expiringIn(120).isExpired())
        assertFalse(expiringIn(10).isExpired())
        assertFalse(expiringIn(-60).isExpired())
        assertFalse(TokenResponse("a", null, "r").isExpired())
    }
}
