/*
 * Checks two composables of ViewHelpers2 under Robolectric. showLabel must put the label's text
 * into the composition. showIcon must lay out nothing while its pose is null, and must fill its
 * parent once a pose is set through Compose state.
 */
package app.ui11

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
import app.wrapper.LabelData
import appliance.config.Pose
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A map marker's label shows the label's text; a marker icon takes up the map only once it has a pose. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewHelpers2ComposeTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun showsTheLabelText() {
        composeRule.setContent { ViewHelpers2.showLabel(LabelData("Kitchen")) }
        composeRule.onNodeWithText("Kitchen").assertExists()
    }

    @Test
    fun drawsNoIconWithoutAPoseAndFillsTheMapOnceThereIsOne() {
        // The pose is snapshot state read inside setContent, so assigning it later recomposes
        // showIcon without calling setContent again.
        var pose by mutableStateOf<Pose?>(null)
        composeRule.setContent {
            // The tagged Box has no size of its own and wraps its content, so its width is
            // whatever showIcon lays out: zero with no content, and the root's width once the icon
            // fills the map.
            Box(Modifier.testTag("map")) { ViewHelpers2.showIcon("ic_clear", pose, hasLabel = false, radius = 1f) }
        }
        // Without a pose nothing is laid out, so the map box wraps nothing.
        assertEquals(0.dp, composeRule.onNodeWithTag("map").getUnclippedBoundsInRoot().width)

        pose = Pose(10f, 20f, 90f)
        // waitForIdle lets the recomposition triggered by the new pose run before the bounds are
        // measured; without it the width could still be the old zero.
        composeRule.waitForIdle()
        assertEquals(
            composeRule.onRoot().getUnclippedBoundsInRoot().width,
            composeRule.onNodeWithTag("map").getUnclippedBoundsInRoot().width,
        )
    }
}
