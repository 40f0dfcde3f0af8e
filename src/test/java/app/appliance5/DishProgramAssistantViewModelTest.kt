/*
 * Takes the view model from Koin with no appliance selected and runs both its step loading and its
 * settings application. Both must leave the state idle and the user selections unset.
 */
package app.appliance5

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The dish program assistant (the view model from the app's Koin) with no dishwasher selected. */
@RunWith(RobolectricTestRunner::class)
class DishProgramAssistantViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun withoutADishwasherNoStepIsLoadedAndNoSettingsAreApplied() {
        val model = GlobalContext.get().get<DishProgramAssistantViewModel>()
        assertNull(model.appliance)
        // loadNextStep suspends, so runBlocking waits for it before the state is read.
        runBlocking { model.loadNextStep(isEntryPoint = true) }
        model.applySuggestedSettings()
        val state = model.getState()
        assertEquals(false, state.loadingStep)
        assertEquals(false, state.applyingSuggestedSettings)
        // With no appliance, no selections are created either.
        assertNull(model.userSelections)
    }
}
