package app.airpurifier.ui

import android.app.Application
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.Keys
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/**
 * The content description of a purifier screen's element: its key's text, except that the first
 * form leaves the description out while the key is still the placeholder key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceholderSemanticsTest {

    @get:Rule
    val context = AppContextRule()

    private fun describe(semantics: PlaceholderSemantics): String? {
        val config = SemanticsConfiguration()
        semantics(config)
        return config.getOrNull(SemanticsProperties.ContentDescription)?.single()
    }

    @Test
    fun thePlaceholderKeyGetsNoDescriptionInTheFirstFormOnly() {
        val placeholder = Keys.of("PlaceholderKey")
        val key = Keys.of("Purifier_Fan_Title")
        // The key has no text in this test's resources: the lookup gives the bracketed key.
        val text = describe(PlaceholderSemantics(key, LabelResolver()))
        assertEquals(text, describe(PlaceholderSemantics(LabelResolver(), key)))
        assertEquals(true, text!!.contains("Purifier_Fan_Title"))
        assertNull(describe(PlaceholderSemantics(placeholder, LabelResolver())))
        assertEquals(true, describe(PlaceholderSemantics(LabelResolver(), placeholder))!!.contains("PlaceholderKey"))
    }
}
