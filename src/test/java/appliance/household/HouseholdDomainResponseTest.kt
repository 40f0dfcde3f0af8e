/*
 * Maps a household response to the app's domain model for a given brand, checking how roles are
 * read, how the invitation token becomes a link, and that null lists stay null.
 */
package appliance.household

import app.household.model.UserRole
import oneapp.border.Brand2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HouseholdDomainResponseTest {

    @Test
    fun unknownRoleBecomesMemberAndTokenBecomesBrandLink() {
        val response = HouseholdDomainResponse(
            domainId = "d1",
            domainName = null,
            invitations = null,
            invitationToken = InvitationTokenResponse("abc", "2030-01-01T00:00:00Z"),
            joinRequests = null,
            users = listOf(
                HouseholdUserResponse("u1", "ADMIN", "Ann", null),
                HouseholdUserResponse("u2", "owner", null, null),
            ),
            domainPreferences = null,
        )

        val domain = HouseholdDomainResponse.toDomain(response, Brand2.AEG)

        // ADMIN maps to its own role, while a role text that doesn't match, here "owner", becomes
        // MEMBER instead of failing.
        assertEquals(listOf(UserRole.ADMIN, UserRole.MEMBER), domain.users!!.map { it.role })
        // The link is built from the brand and the token text only; the token's expiry timestamp
        // does not appear in it.
        assertEquals("https://brand-b.app.example/invitation?invitationToken=abc", domain.invitationLink!!.invitationLink)
        assertNull(domain.invitations)
    }
}
