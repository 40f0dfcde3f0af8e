package app.progress

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wrapping flow layout: children fill a row until the next one would not fit, then a new row starts. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlowMeasurePolicyTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun wrapsIntoRowsAlignedInTheWidthWithSpacingBetween() {
        composeRule.setContent {
            Layout(
                content = {
                    Box(Modifier.size(40.dp, 30.dp).testTag("a"))
                    Box(Modifier.size(40.dp, 20.dp).testTag("b"))
                    Box(Modifier.size(40.dp, 30.dp).testTag("c"))
                },
                modifier = Modifier.width(100.dp).testTag("flow"),
                measurePolicy = FlowMeasurePolicy(8.dp, 4.dp, Alignment.CenterHorizontally),
            )
        }

        // Row one holds a and b (40 + 8 + 40 = 88 of 100), centred; c goes to a row of its own.
        composeRule.onNodeWithTag("a").assertLeftPositionInRootIsEqualTo(6.dp).assertTopPositionInRootIsEqualTo(0.dp)
        composeRule.onNodeWithTag("b").assertLeftPositionInRootIsEqualTo(54.dp).assertTopPositionInRootIsEqualTo(0.dp)
        composeRule.onNodeWithTag("c").assertLeftPositionInRootIsEqualTo(30.dp).assertTopPositionInRootIsEqualTo(34.dp)
        // The taller child sets the row height; spacing only goes between rows.
        composeRule.onNodeWithTag("flow").assertHeightIsEqualTo(64.dp)
    }
}
