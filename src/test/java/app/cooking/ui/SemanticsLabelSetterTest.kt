/*
 * Checks that SemanticsLabelSetter picks its work from the kind number: kind 0 turns a degree
 * value into a text, while kinds 2 and 8 write accessibility properties into a
 * SemanticsConfiguration handed to invoke. The LabelResolver returns key names here, so each
 * assertion compares the label key itself.
 */
package app.cooking.ui

import android.app.Application
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import app.connectivity2.LabelResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** The cooking screens' labels by kind: a degrees text, or what the screen reader says for an element. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SemanticsLabelSetterTest {

    private val labels = LabelResolver()

    @get:Rule
    val context = AppContextRule()

    @Test
    fun kindZeroFormatsTheDegrees() {
        // With kind 0, invoke takes the degrees as an Int and returns the text, so the result is
        // cast to String; only the presence of "180" is checked, not the surrounding unit text.
        val text = SemanticsLabelSetter(labels, 0).invoke(180) as String
        assertTrue(text, text.contains("180"))
    }

    @Test
    fun aButtonKindSetsOnlyItsDescriptionAndALinkKindAlsoItsState() {
        val button = SemanticsConfiguration()
        // Kind 2 writes into the configuration it receives and returns nothing the test uses;
        // ContentDescription is a list, hence the one-element list below.
        SemanticsLabelSetter(labels, 2).invoke(button)
        assertEquals(listOf("Presets_Edit"), button[SemanticsProperties.ContentDescription])
        assertFalse(button.contains(SemanticsProperties.StateDescription))

        val link = SemanticsConfiguration()
        // Kind 8 sets two properties: the content description and, unlike kind 2, a state
        // description.
        SemanticsLabelSetter(labels, 8).invoke(link)
        assertEquals(listOf("Readerlabel_OpenInBrowser"), link[SemanticsProperties.ContentDescription])
        assertEquals("RecipeLink_Label", link[SemanticsProperties.StateDescription])
    }
}
