/*
 * Decodes a complete household JSON through serializer objects passed by name and compares it
 * field by field with a constructed response. It then checks that encoding and decoding again
 * gives back an equal value. A separate case shows that a user's role is required.
 */
package appliance.household

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A household as the cloud sends it: its users, invitations and join requests. */
class HouseholdResponseSerializersTest {

    /**
     * Extra keys in a payload are skipped rather than failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsAHouseholdWithItsMembersAndRequests() {
        // Each nested list holds one entry, and email and domainPreferences are explicit nulls, so
        // both present values and JSON nulls are read.
        val text = """{"domainId":"d1","domainName":"Home",""" +
            """"invitations":[{"invitationId":"i1","domainId":"d1","email":"a@example.invalid"}],""" +
            """"invitationToken":{"invitationToken":"abc","tokenExpirationTimestamp":"2030-01-01T00:00:00Z"},""" +
            """"joinRequests":[{"requestId":"r1","userId":"u3","displayName":"Cy"}],""" +
            """"users":[{"userId":"u1","role":"ADMIN","displayName":"Ann","email":null}],""" +
            """"domainPreferences":null}"""
        val read = json.decodeFromString(HouseholdDomainResponseSerializer, text)
        assertEquals(
            HouseholdDomainResponse(
                domainId = "d1",
                domainName = "Home",
                invitations = listOf(InvitationResponse("i1", "d1", "a@example.invalid")),
                invitationToken = InvitationTokenResponse("abc", "2030-01-01T00:00:00Z"),
                joinRequests = listOf(HouseholdJoinRequestResponse("r1", "u3", "Cy")),
                users = listOf(HouseholdUserResponse("u1", "ADMIN", "Ann", null)),
                domainPreferences = null,
            ),
            read,
        )
        // Encoding and then decoding must give an equal value, so nothing read from the JSON is
        // lost when it is written back out.
        assertEquals(read, json.decodeFromString(HouseholdDomainResponseSerializer, json.encodeToString(HouseholdDomainResponseSerializer, read)))
    }

    /**
     * role has no default: a user object without it throws MissingFieldException, whereas
     * displayName and email may be null.
     */
    @Test(expected = MissingFieldException::class)
    fun aMemberWithoutARoleIsRefused() {
        json.decodeFromString(HouseholdUserResponseSerializer, """{"userId":"u1","displayName":null,"email":null}""")
    }
}
