/*
 * Applies a ProgressSemantics, built from a label, a LanguageService and a progress fraction, to
 * an empty SemanticsConfiguration. It then checks that exactly one content description results:
 * the label, a full stop and a space, then the progress text.
 */
package app.progress

import android.app.Application
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import language.LanguageService
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextRule

/** What the screen reader says for the loading ring: the caller's label, then the progress text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressSemanticsTest {

    @get:Rule
    val context = AppContextRule()

    @Test
    fun describesTheRingWithTheLabelAndTheProgressText() {
        val semantics = SemanticsConfiguration()

        // ProgressSemantics returns a function, which is then invoked on the configuration the way
        // a semantics block would be.
        ProgressSemantics("12 minutes left", LanguageService(), 0.25f)(semantics)

        // The expected progress text is the key name itself, so this assertion does not pin any
        // number taken from 0.25.
        assertEquals(listOf("12 minutes left. AltText_ProgressBar"), semantics[SemanticsProperties.ContentDescription])
    }
}
