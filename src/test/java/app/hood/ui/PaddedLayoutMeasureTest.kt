/*
 * Checks PaddedLayoutMeasure by using it as a layout modifier on a full-width child. The child
 * sits in a box with 16 dp horizontal padding, inside a 132 dp outer box. The test then asserts
 * the child's measured width and its left edge in the root.
 */
package app.hood.ui

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Lets a full-width child reach over its parent's side padding by the given amount on each side. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaddedLayoutMeasureTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun widensTheChildByThePaddingOnBothSides() {
        // The amount given matches the parent's padding, so the child can land exactly on the
        // outer box's edges.
        val measure = PaddedLayoutMeasure(16.dp)
        composeRule.setContent {
            // Worked numbers: the outer box is 132 dp wide, the padded box leaves 132 − 2 × 16 =
            // 100 dp, and adding 16 dp on each side gives 132 dp back.
            Box(Modifier.width(132.dp)) {
                Box(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                    Box(
                        Modifier
                            .layout { measurable, constraints -> measure(this, measurable, constraints) }
                            .fillMaxWidth()
                            .height(10.dp)
                            .testTag("edgeToEdge")
                    )
                }
            }
        }

        // A left position of 0 dp means the child starts 16 dp left of the padded box, at the
        // outer box's edge.
        composeRule.onNodeWithTag("edgeToEdge").assertWidthIsEqualTo(132.dp).assertLeftPositionInRootIsEqualTo(0.dp)
    }
}
