/*
 * Renders ProgressWithLabel with 750 seconds left and a quarter done, then checks the visible
 * centre text and the single content description. Before each test the context holder gets the
 * Robolectric application and Koin is started with a LanguageService and the test's own
 * TimeFormatter. Anything resolved from Koin therefore formats with the same instance the test
 * uses for its expected strings. After each test Koin is stopped and the context cleared, in the
 * reverse order.
 */
package app.progress

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.device.DurationFormatStyle
import app.device.TimeFormatter
import app.ui10.AppContextHolder
import language.LanguageService
import kotlin.time.Duration.Companion.seconds
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The progress ring shows the formatted remaining time (or the caller's label) and speaks it once, on the arc. */
@Category(testsupport.ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressWithLabelTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * The same instance is registered with Koin in start(), so the expected texts match what the
     * component itself formats.
     */
    private val timeFormatter = TimeFormatter()
    private val size = ComponentSize(portraitSize = 120.dp, landscapeSize = 100.dp, textStyle = TextStyle())
    // 0.25 done: the progress text is built for the remaining 75 percent.
    private val stateText get() = LanguageService().getFormattedString(TextKey("AltText_ProgressBar"), arrayOf("75"))

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single { LanguageService() }; single { timeFormatter } }) }
    }

    @After
    fun stop() {
        // Koin's context is global; starting it again while it still runs fails, so every test
        // must stop it here.
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun showsTheFormattedRemainingTimeAndDescribesTheArcOnce() {
        // 750L matches remaining = 750.seconds; the null style gives the on-screen form of the
        // time.
        val shown = timeFormatter.formatDuration(750L, null)
        // The accessibility style gives the spoken form, which is what the arc's description must
        // begin with.
        val spoken = timeFormatter.formatDuration(750L, DurationFormatStyle.AccessibilityLabel)
        composeRule.setContent {
            ProgressWithLabel(modifier = Modifier, remaining = 750.seconds, progress = 0.25f, progressBarSize = size)
        }
        composeRule.onNodeWithText(shown).assertExists()
        // Only the arc carries a description: the track and the centre text are hidden.
        composeRule.onAllNodesWithContentDescription("$spoken. $stateText").assertCountEquals(1)
    }

    @Test
    fun hideLabelShowsAndSpeaksTheCallersLabelInsteadOfTheTime() {
        val shown = timeFormatter.formatDuration(750L, null)
        // A non-empty time text makes the later absence check meaningful; an empty string would
        // prove nothing about hiding the time.
        assertNotEquals("", shown)
        composeRule.setContent {
            ProgressWithLabel(
                modifier = Modifier, remaining = 750.seconds, progress = 0.25f, progressBarSize = size,
                hideLabel = true, label = "Preheating",
            )
        }
        composeRule.onNodeWithText("Preheating").assertExists()
        composeRule.onNodeWithText(shown).assertDoesNotExist()
        // The caller's label replaces the spoken time as well, and it is still followed by the
        // same progress text.
        composeRule.onNodeWithContentDescription("Preheating. $stateText").assertExists()
    }
}
