package app.coldstorage

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** A middle drawer at -18 °C sits at the freezer preset that its label and setpoint name. */
@RunWith(RobolectricTestRunner::class)
class FreezerPresetTest {

    @Before
    fun keys() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aDrawerAtMinus18SitsAtTheFreezerPreset() {
        assertEquals(FallbackDrawerPreset.Freezer, FallbackDrawerPreset.Freezer.withOffset(-18))
        assertEquals(NaDrawerPreset.Freezer, NaDrawerPreset.Freezer.withOffset(-18))
    }
}
