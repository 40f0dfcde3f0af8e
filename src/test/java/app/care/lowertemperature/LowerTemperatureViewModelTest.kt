package app.care.lowertemperature

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The lower temperature experiment screen's view model from the app's Koin: it first shows as idle. */
@RunWith(RobolectricTestRunner::class)
class LowerTemperatureViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun startsIdle() {
        val model: LowerTemperatureViewModel = GlobalContext.get().get()
        assertEquals(LowerTemperatureViewState(false, false), model.getState())
    }
}
