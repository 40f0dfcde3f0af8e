package app.state

import app.assistant2.ProgramDispatcher
import app.provider.LoggerProvider
import app.screens2.getWelveViaSteps
import app.support.Failure
import app.support.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The assisted-cooking steps that the oven card opens (getWelveViaSteps with the app's Koin): the
 * path that the assisted cooking saved for the appliance's last program, a failure (so the card
 * opens the categories) for an appliance with none saved.
 */
@RunWith(RobolectricTestRunner::class)
class AssistedCookingStepsTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theOvenCardOpensTheSavedPathOfTheLastProgram() = runBlocking {
        AndroidKeyStoreForTests.install()
        val koin = GlobalContext.get()
        ProgramDispatcher(koin.get(), koin.get(), LoggerProvider()).savePath("OV-1", "PIZZA", listOf("Bakery", "Pizza"))

        assertEquals(Success(listOf("Bakery", "Pizza")), getWelveViaSteps("OV-1", null))
        assertTrue(getWelveViaSteps("OV-2", null) is Failure)
    }
}
