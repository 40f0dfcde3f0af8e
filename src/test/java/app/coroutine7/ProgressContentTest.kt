/*
 * Checks that ProgressContent renders exactly one indeterminate progress indicator. The check
 * finds nodes by their progress range semantics.
 */
package app.coroutine7

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The progress content shows one spinning (indeterminate) loading indicator. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgressContentTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun showsOneIndeterminateLoadingIndicator() {
        // The spinner animates without end; with the test clock stopped, the rule does not keep
        // advancing frames while it waits to become idle.
        composeRule.mainClock.autoAdvance = false
        composeRule.setContent { ProgressContent() }
        // Matches only indeterminate range info, so a determinate bar would not be counted.
        composeRule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate))
            .assertCountEquals(1)
    }
}
