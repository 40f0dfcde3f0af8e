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
 * to the session's subject; the contact screen's update carries only the changed fields (the mobile number replacing the
 * account's mobile entry, the address text its street); a chosen measurement unit replaces only its measure, and a unit
 * the account service names that the app does not know reads as the default.
 */
class AccountRulesTest {

    private fun effects(action: app.wellbeing.reducer.Action2): List<Any> =
        runBlocking { flow(AccountEffectFlow(action, null, null, null)).toList() }

    @Test
    fun theSignOutTileSignsOut() {
        assertEquals(listOf<Any>(SignOutEvent), effects(HomeRefreshAction(false)))
        assertEquals(emptyList<Any>(), effects(HomeRefreshAction(true)))
    }

    /** Signed in (the session check's answer) with no account loaded yet: its details are loaded; signed out: nothing. */
    @Test
    fun signingInLoadsTheAccountsDetails() {
        assertEquals(listOf<Any>(LoadAccountPreferences(false)), effects(app.auth.UserIsAuthenticated(true)))
        assertEquals(emptyList<Any>(), effects(app.auth.UserIsAuthenticated(false)))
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

    @Test
    fun aContactUpdateSendsOnlyWhatChanged() {
        val prefs = account.model.AccountPreferences(
            phoneNumbers = listOf(account.model.PhoneNumber("Work", "+4611111"), account.model.PhoneNumber("Mobile", "+4622222")),
            address = account.model.Address("Storgatan 1", null, "11122", null, "Stockholm", null),
        )
        val before = contact.ContactInformationViewModel.detailsOf(prefs).copy(name = "Anna Berg", country = "SE")
        assertEquals("+4622222", before.phoneNumber)
        val update = contact.ContactInformationViewModel.updateOf(before, before.copy(phoneNumber = "+4633333", address = "Lillgatan 2", country = "no"), prefs)
        assertEquals(null, update.firstName)
        assertEquals("NO", update.countryCode)
        // The other numbers stay; the mobile one is replaced. The address keeps its other parts.
        assertEquals(listOf(account.model.PhoneNumber("Work", "+4611111"), account.model.PhoneNumber("Mobile", "+4633333")), update.phoneNumbers)
        assertEquals(account.model.Address("Lillgatan 2", null, "11122", null, "Stockholm", null), update.address)
        val renamed = contact.ContactInformationViewModel.updateOf(before, before.copy(name = "Annika Maria Berg"), prefs)
        assertEquals("Annika", renamed.firstName)
        assertEquals("Maria Berg", renamed.lastName)
        assertEquals(null, renamed.phoneNumbers)
    }

    @Test
    fun aChosenUnitReplacesOnlyItsMeasureAndUnknownUnitsReadAsTheDefaults() {
        val units = AccountEffectFlow.unitsWith(account.model.MeasurementUnits.defaultUnits, SetTemperatureUnit(account.model.TemperatureUnit.Fahrenheit))
        assertEquals(account.model.MeasurementUnits.defaultUnits.copy(temperature = account.model.TemperatureUnit.Fahrenheit), units)
        val wire = AccountDetailsClient.unitsOf(units)
        assertEquals("Fahrenheit", wire.temperature)
        assertEquals(units, AccountDetailsClient.unitsOf(wire))
        assertEquals(account.model.MeasurementUnits.defaultUnits, AccountDetailsClient.unitsOf(measurement.response.MeasurementUnitsResponse(temperature = "Kelvin")))
    }
}
