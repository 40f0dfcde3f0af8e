/*
 * Checks how GigyaAuthService.mapError turns a numeric error code and its message into an account
 * error id.
 */
package services

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GigyaAuthServiceTest {

    private val service = GigyaAuthService()

    @Test
    fun mapsErrorCodesToAccountErrorIds() {
        assertEquals("cas_1402", service.mapError(341, "x").oneAccountError)
        assertEquals("cas_1407", service.mapError(400006, "Invalid parameter value: email").oneAccountError)
        // Code 400006 is told apart by its message: two messages map to different ids and an
        // unmatched one maps to null.
        assertEquals("cas_1409", service.mapError(400006, "Token has been revoked").oneAccountError)
        assertNull(service.mapError(400006, "other").oneAccountError)
        assertNull(service.mapError(1, "unknown").oneAccountError)
        // The numeric code passes through unchanged.
        assertEquals(403042, service.mapError(403042, "m").code)
    }
}
