package care.personalization

import android.app.Application
import app.connectivity2.LogTag
import app.ui10.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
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
 * An item's spoken summary joins title and description and reads a "40-60" range with the
 * localized "to" word (the key table's texts hold their own key names).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CareProgramPersonalizationItemTest {

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { LogTag() } }) }
    }

    @After
    fun stop() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun theTemperatureRangeIsSpokenWithTheToWord() {
        val item = CareProgramPersonalizationItem("img", "Cottons 40-60", "Mixed load, 40-60 degrees", "COTTON", true)
        assertEquals("Cottons 40 readerlabel_to 60, Mixed load, 40 readerlabel_to 60 degrees", item.summary)
    }
}
