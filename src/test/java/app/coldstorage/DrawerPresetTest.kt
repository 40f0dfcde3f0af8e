package app.coldstorage

import android.app.Application
import app.api.Keys
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * The middle drawer's presets as their option list shows them: the label is the preset's header
 * text, the line under it its body text. Texts come from the key table, whose entries hold their
 * own key names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawerPresetTest {

    @get:Rule
    val context = AppContextRule()

    @Test
    fun aPresetIsLabelledByItsHeaderAndDescribedByItsBody() {
        assertEquals("ColdStorage_MidDrawer_7_NA_Header", NaDrawerPreset.Cellar.labelKey)
        assertEquals("ColdStorage_MidDrawer_7_Header", DrawerPreset.Cellar.labelKey)
        assertEquals("ColdStorage_MidDrawer_7_Header", FallbackDrawerPreset.Cellar.labelKey)
        assertEquals(Keys.keyOf("ColdStorage_MidDrawer_minus18_Body"), NaDrawerPreset.Freezer.description)
    }
}
