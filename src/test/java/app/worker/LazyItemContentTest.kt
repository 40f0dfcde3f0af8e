/*
 * Lays out LazyItemContent in three tagged rows and measures their widths against the theme's
 * indicator size and spacing. The dot with last argument 0 of 3 is followed by a gap, the dot with
 * last argument 2 is not, and the three dots placed in one row measure three sizes plus two gaps.
 */
package app.worker

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A page indicator dot is followed by a gap of twice the indicator spacing, except the last one. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LazyItemContentTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun everyDotButTheLastIsFollowedByAGap() {
        composeRule.setContent {
            // Only the last argument differs between the first two rows, so it places the dot
            // among the 3.
            Row(Modifier.testTag("first")) { LazyItemContent(0, 3, Color.Black, Color.Gray, 0) }
            Row(Modifier.testTag("last")) { LazyItemContent(0, 3, Color.Black, Color.Gray, 2) }
            // The first argument here is 1 instead of 0, and the expected widths stay the same.
            Row(Modifier.testTag("all")) { for (i in 0 until 3) LazyItemContent(1, 3, Color.Black, Color.Gray, i) }
        }
        val size = AppTheme.defaults.spacing.indicatorSize
        val gap = AppTheme.defaults.spacing.indicatorSpacing * 2
        composeRule.onNodeWithTag("first").assertWidthIsEqualTo(size + gap)
        composeRule.onNodeWithTag("last").assertWidthIsEqualTo(size)
        // With size s and gap g, the three dots give s + g, s + g and s, which adds up to 3s + 2g.
        composeRule.onNodeWithTag("all").assertWidthIsEqualTo(size * 3 + gap * 2)
    }
}
