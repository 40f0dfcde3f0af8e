package app.account2

import app.home.HomeRefreshAction
import app.verifyemail.SignOutEvent
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The account's rules: the account screen's sign-out tile (HomeRefreshAction for this device) signs
 * the user out, and the same request for all devices does not sign out here (the screen asks first);
 * the account service's user details (with the marketing channels agreed to) become the account's preferences, the account's id falling back
 * to the session's subject.
 */
class AccountRulesTest {

    private fun effects(action: app.wellbeing.reducer.Action2): List<Any> =
        runBlocking { flow(AccountEffectFlow(action, null, null, null)).toList() }

    @Test
    fun theSignOutTileSignsOut() {
        assertEquals(listOf<Any>(SignOutEvent), effects(HomeRefreshAction(false)))
        assertEquals(emptyList<Any>(), effects(HomeRefreshAction(true)))
    }

    @Test
    fun userDetailsBecomeTheAccountsPreferences() {
        val item = kotlinx.serialization.json.Json.parseToJsonElement(
            """{"uid":"user-1","email":"anna.berg@example.com","firstName":"Anna","lastName":"Berg","enabledMarketingChannels":["Notification"]}"""
        ) as kotlinx.serialization.json.JsonObject
        val preferences = AccountDetailsClient.preferencesOf(item, "session-subject")
        assertEquals("Anna", preferences.givenName)
        assertEquals("Berg", preferences.familyName)
        assertEquals("user-1", preferences.userId)
        assertEquals(listOf("Notification"), preferences.enabledMarketingChannels)
        assertEquals("session-subject", AccountDetailsClient.preferencesOf(kotlinx.serialization.json.JsonObject(emptyMap()), "session-subject").userId)
    }
}
