/*
 * Checks ProgramAssistant as resolved from the global Koin context while no user is signed in.
 * fetchNextStep returns an unsuccessful response with no data and an ErrorResponse naming the
 * missing authentication, with code 0.
 */
package app.velribex.suggestions

import app.api.ErrorResponse
import app.selection.SelectedParameters
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The dishwasher program assistant's next step (from the app's Koin) for a user who is not signed in. */
@RunWith(RobolectricTestRunner::class)
class ProgramAssistantTest {

    /**
     * Stops the global Koin context after each test so a later test can start a fresh one, since
     * Koin refuses to start while a context is still running.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun withoutASessionNoStepIsAskedAndTheAnswerIsALocalFailure() = runBlocking {
        AndroidKeyStoreForTests.install()
        val assistant: ProgramAssistant = GlobalContext.get().get()
        val response = assistant.fetchNextStep("DW-1", SelectedParameters(emptyMap()))
        assertEquals(false, response.success)
        assertEquals(null, response.data)
        assertEquals(ErrorResponse("getProgramAssistantNextStep failed, no authentication provided", 0), response.errorResponse)
    }
}
