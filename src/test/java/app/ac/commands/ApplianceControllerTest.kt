/*
 * Takes the controller from the app's Koin with no token cached and checks the order of its
 * guards: first the parameters, then the authorization.
 */
package app.ac.commands

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import wellbeing.Identifier

/** The robot controller of the app's Koin: a blank appliance id is refused first, then a missing token. */
@RunWith(RobolectricTestRunner::class)
class ApplianceControllerTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aBlankIdIsRefusedBeforeTheTokenAndNoTokenMeansNotAuthorized() = runBlocking {
        AndroidKeyStoreForTests.install()
        val controller: ApplianceController = GlobalContext.get().get()

        // A single space counts as blank, so the id check fires before any token lookup.
        val blank = controller.fetchLanguages(" ")
        assertFalse(blank.success)
        assertEquals("getAvailableLanguages failed: missing parameters", blank.errorResponse!!.message)
        // A non-blank id passes the parameter check and fails on the missing token.
        assertEquals("getAvailableLanguages failed: not authorized", controller.fetchLanguages("R1").errorResponse!!.message)
        // Without a token, fetchRobots answers a default Identifier rather than a failure
        // response.
        assertEquals(Identifier(), controller.fetchRobots("R1"))
    }
}
