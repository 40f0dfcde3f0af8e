/*
 * Pins the exact JSON text of each request body, so any change to a property name, its order or
 * its default shows up as a failed string comparison.
 */
package authentication.request

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The bodies sent to the account service, written with the auth client's JSON settings (nulls
 * left out): the short constructors fix the grant type and an empty scope.
 */
class AuthRequestBodiesTest {

    /**
     * explicitNulls = false is what drops null properties from the output, and every expected
     * string below depends on it; properties are written in declaration order.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

    @Test
    fun tokenRequestsCarryTheirGrantTypeAndAnEmptyScope() {
        assertEquals(
            """{"grantType":"refresh_token","clientId":"app","refreshToken":"r-1","scope":""}""",
            json.encodeToString(RefreshTokenRequest.serializer(), RefreshTokenRequest("app", "r-1")),
        )
        assertEquals(
            """{"grantType":"client_credentials","clientId":"app","clientSecret":"s","scope":""}""",
            json.encodeToString(TokenRequestEntity.serializer(), TokenRequestEntity("app", "s")),
        )
        // The token-exchange grant type is the full URN string, compared character for character.
        assertEquals(
            """{"grantType":"urn:ietf:params:oauth:grant-type:token-exchange","clientId":"app","idToken":"id","scope":""}""",
            json.encodeToString(UserTokenRequestEntity.serializer(), UserTokenRequestEntity("app", "id")),
        )
    }

    @Test
    fun theRevokeBodySendsTheRefreshTokenAsTokenAndLeavesOutAMissingOne() {
        assertEquals("""{"token":"r-1","revokeAll":true}""", json.encodeToString(RevokeRequest.serializer(), RevokeRequest("r-1", true)))
        // A null token removes the "token" key entirely, while revokeAll false is still written.
        assertEquals("""{"revokeAll":false}""", json.encodeToString(RevokeRequest.serializer(), RevokeRequest(null, false)))
    }

    @Test
    fun partialBodiesSendOnlyWhatIsSet() {
        // Only locale is passed by name; every other property of UpdateUserRequest is missing from
        // the output, so each is null or equal to its default.
        assertEquals("""{"locale":"de-DE"}""", json.encodeToString(UpdateUserRequest.serializer(), UpdateUserRequest(locale = "de-DE")))
        assertEquals("""{"email":"a@b.c"}""", json.encodeToString(ResetPasswordRequest.serializer(), ResetPasswordRequest("a@b.c")))
        // Positional arguments: the boolean becomes autoUpdateConsentEnabled and the string
        // becomes manualUpdateConsentEnabledFor.
        assertEquals(
            """{"autoUpdateConsentEnabled":false,"manualUpdateConsentEnabledFor":"pnc-1"}""",
            json.encodeToString(AccountFirmwareUpdatesRequest.serializer(), AccountFirmwareUpdatesRequest(false, "pnc-1")),
        )
    }

    @Test
    fun theTermsBodyTakesConsentLastInItsShortForm() {
        // The short form takes tags, entitlements and then consent, but the encoded object writes
        // isConsentGranted first, so the JSON order differs from this argument order.
        assertEquals(
            """{"isConsentGranted":true,"tags":["privacy"],"entitlements":["ent"]}""",
            json.encodeToString(OneAccountTermsRequestEntity.serializer(), OneAccountTermsRequestEntity(listOf("privacy"), listOf("ent"), true)),
        )
    }
}
