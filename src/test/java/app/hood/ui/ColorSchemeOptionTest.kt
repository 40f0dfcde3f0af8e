/*
 * Checks that ColorSchemeOption.DEFAULT resolves to the theme's primary colour in dark mode and
 * its secondary colour in light mode. It calls resolveColor inside composition with the current
 * composer and compares the packed results with AppTheme's colours.
 */
package app.hood.ui

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.AppTheme

/** The default colour scheme option takes the theme's primary colour when dark and its secondary colour when light. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorSchemeOptionTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun darkGivesThePrimaryColourAndLightTheSecondary() {
        // resolveColor returns a Long holding a Color's packed value, and toULong rebuilds the
        // Color from it for comparison.
        var dark = 0L
        var light = 0L
        composeRule.setContent {
            dark = ColorSchemeOption.DEFAULT.resolveColor(true, currentComposer)
            light = ColorSchemeOption.DEFAULT.resolveColor(false, currentComposer)
        }
        // The composition must have run before the asserts, so both vars hold the resolved values
        // rather than 0.
        composeRule.waitForIdle()
        assertEquals(AppTheme.colors.primary, Color(dark.toULong()))
        assertEquals(AppTheme.colors.secondary, Color(light.toULong()))
    }
}
