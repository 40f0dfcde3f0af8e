package app.care.ecodishwasher

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The eco dishwasher experiment screen's view model from the app's Koin: it first shows as idle. */
@RunWith(RobolectricTestRunner::class)
class EcoDishwasherExperimentViewModelTest {

    @Before
    fun start() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun startsIdle() {
        val model = GlobalContext.get().get<EcoDishwasherExperimentViewModel>()
        assertEquals(EcoDishwasherExperimentViewState(false, false), model.getState())
    }
}
