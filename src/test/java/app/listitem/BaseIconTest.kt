package app.listitem

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.AppTheme

/** A list item icon's tint: its own tint if it has one, else the theme accent for an accent icon, else the theme icon colour. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseIconTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theIconsOwnTintWinsThenTheAccentThenTheIconColour() {
        val filters = mutableMapOf<String, BlendModeColorFilter>()
        composeRule.setContent {
            filters["tinted"] = BaseIcon(1, Color.Red).painter(currentComposer)
            filters["tinted accent"] = AccentIcon(1, Color.Green).painter(currentComposer)
            filters["accent"] = AccentIcon(1, null).painter(currentComposer)
            filters["plain"] = BaseIcon(1, null).painter(currentComposer)
        }
        composeRule.waitForIdle()
        assertEquals(Color.Red, filters.getValue("tinted").color)
        assertEquals(Color.Green, filters.getValue("tinted accent").color)
        assertEquals(AppTheme.colors.accentColor(), filters.getValue("accent").color)
        assertEquals(AppTheme.colors.iconColor(), filters.getValue("plain").color)
        // Every tint paints the icon's shape in the one colour.
        filters.values.forEach { assertEquals(BlendMode.SrcIn, it.blendMode) }
    }
}
