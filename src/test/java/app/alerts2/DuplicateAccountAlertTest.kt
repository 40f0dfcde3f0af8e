/*
 * Creates the alert with Robolectric's application and a Koin module serving ResourceStrings, so
 * its texts come from the app's key table, where each key's text is its own name. Each expected
 * string is therefore the key, a space, and the country name key.
 */
package app.alerts2

import android.app.Application
import app.connectivity2.ResourceStrings
import app.country.Country
import app.ui10.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sign-in alert for an account made in another country: title and body name that country. The
 * app's key table holds each key's own name with its placeholders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuplicateAccountAlertTest {

    @Before
    fun setUp() {
        // The context holder and Koin are both set before any alert is built, and tearDown clears
        // both so that no context or Koin instance carries over to the next test.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { ResourceStrings } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun titleAndBodyNameTheAccountsCountry() {
        val alert = DuplicateAccountAlert(Country("se"))
        assertEquals("Dialog_SignIn_NewCountry_Header CountryName_SE", alert.title)
        assertEquals("Dialog_SignIn_NewCountry CountryName_SE", alert.body)
        assertEquals("Ok_Button", alert.okButton)
        assertNull(alert.cancelButton)
    }

    @Test
    fun anUnknownCountryLeavesTheNameEmpty() {
        // With a null country the name is empty, so the body ends in a bare trailing space.
        assertEquals("Dialog_SignIn_NewCountry ", DuplicateAccountAlert(null).body)
    }
}
