/*
 * Decodes sample answers through AccountPreferences.serializer(): one that fills the address,
 * identities and terms, and one whose address lacks a key, which must fail and name that key.
 */
package account.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The account's preferences as the account service sends them: every part may be missing, but an
 * address comes with all six of its keys, null or not.
 */
class AccountPreferencesTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsAPartialAnswerWithTheAddressTermsAndIdentities() {
        val prefs = json.decodeFromString(
            AccountPreferences.serializer(),
            """{"email":"ann@example.com","givenName":"Ann",
               "address":{"street":"Main Street 1","contactCareOf":null,"zipCode":"12345","apartmentNumber":null,"city":"Lund","state":null},
               "identities":[{"provider":"GOOGLE","email":"ann@example.com"}],
               "terms":{"termsApprovalRequired":true,"isConsentGranted":false,"tags":["t"],"entitlements":[]}}""",
        )
        assertEquals("Ann", prefs.givenName)
        // Explicit nulls stay null, in the order street, contactCareOf, zipCode, apartmentNumber,
        // city, state.
        assertEquals(Address("Main Street 1", null, "12345", null, "Lund", null), prefs.address)
        assertEquals(IdentityProvider.GOOGLE, prefs.identities!!.single().provider)
        assertEquals(true, prefs.terms!!.termsApprovalRequired)
        // country and phoneNumbers are absent from the sample, so both must decode as null.
        assertNull(prefs.country)
        assertNull(prefs.phoneNumbers)
    }

    @Test
    fun anAddressWithoutOneOfItsKeysIsRefused() {
        // runCatching keeps the exception, so its type and missingFields can be checked;
        // e.toString() serves as the failure message.
        val e = runCatching {
            json.decodeFromString(
                AccountPreferences.serializer(),
                """{"address":{"street":"Main Street 1","contactCareOf":null,"zipCode":"12345","apartmentNumber":null,"city":"Lund"}}""",
            )
        }.exceptionOrNull()
        // Only state is left out of the address, so the list must hold exactly that one name.
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("state"))
    }
}
