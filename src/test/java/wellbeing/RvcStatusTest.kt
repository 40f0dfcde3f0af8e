package wellbeing

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** A robot's temperature reading as shown, in the user's temperature unit (the app's start). */
@RunWith(RobolectricTestRunner::class)
class RvcStatusTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aTemperatureIsShownWithTheTemperatureUnit() {
        assertEquals("21 AirDimension_Celsius", RvcStatus.formatTemperature(21.4))
    }
}
