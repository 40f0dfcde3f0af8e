/*
 * Checks AccountStateMapper.toUpdate, which builds an AccountState from loaded preferences, or
 * null, plus the current state. With preferences it copies the email, names and user id, clears
 * the load flag and both error texts, and carries over the save flag, firmware switch, legal URLs
 * and refresh-screen flag. With null it clears the email, family name and user id but sets the
 * name to an empty string.
 */
package app.account2

import account.model.AccountPreferences
import app.api.TextKey
import app.legal.LegalInformationUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountStateMapperTest {

    private val urls = LegalInformationUrls(
        "https://example.com/terms",
        "https://example.com/privacy",
        "https://example.com/group",
        "https://example.com/collection",
    )

    /**
     * Every flag is true and both error texts are set, so each test can tell which fields toUpdate
     * resets and which it carries over unchanged.
     */
    private val current = AccountState(
        loadProgress = true,
        saveProgress = true,
        email = "old@example.com",
        country = null,
        enabledMarketingChannels = null,
        name = "Old",
        familyName = "Name",
        phoneNumbers = null,
        address = null,
        identities = null,
        measurementUnits = null,
        firmwareUpdates = true,
        terms = null,
        legalInformationUrls = urls,
        errorTitle = TextKey("Error_Title"),
        errorDescription = TextKey("Error_Body"),
        showRefreshScreen = true,
        userId = "old-id",
    )

    @Test
    fun loadedPreferencesReplaceTheProfileAndKeepTheScreenFlags() {
        val prefs = AccountPreferences(email = "ann@example.com", givenName = "Ann", familyName = "Berg", userId = "u1")

        // The update is built from prefs and current only; current itself is not checked
        // afterwards.
        val state = AccountStateMapper.toUpdate(prefs, current)

        assertFalse(state.loadProgress)
        assertEquals("ann@example.com", state.email)
        assertEquals("Ann", state.name)
        assertEquals("Berg", state.familyName)
        assertEquals("u1", state.userId)
        assertNull(state.errorTitle)
        assertNull(state.errorDescription)
        // Left as they were: the save flag, the firmware updates switch, the legal URLs and the
        // refresh screen.
        assertTrue(state.saveProgress)
        assertTrue(state.firmwareUpdates)
        // The equality check passes because the URLs come from current, not from the preferences,
        // which hold none.
        assertEquals(urls, state.legalInformationUrls)
        assertTrue(state.showRefreshScreen)
    }

    @Test
    fun noPreferencesClearTheProfileButNotTheName() {
        val state = AccountStateMapper.toUpdate(null, current)

        assertNull(state.email)
        // Unlike the other profile fields, the name falls back to an empty string rather than
        // null.
        assertEquals("", state.name)
        assertNull(state.familyName)
        assertNull(state.userId)
        assertTrue(state.saveProgress)
    }
}
