package app.filter.indicator

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The guard runs its wrapped content, handing it 0 as its changed flags, whatever its variant. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SkipGuardTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun runsTheWrappedContentWithNoChangedFlagsForEveryVariant() {
        val flagsSeen = mutableListOf<Int>()
        // The content in its compiled form: a function of the Composer and its changed flags that
        // records the flags and hands both on to a composable lambda showing [label].
        fun content(label: String): Function2<Any?, Any?, Any?> {
            val body: @Composable () -> Unit = { Text(label) }
            @Suppress("UNCHECKED_CAST")
            val compiled = body as Function2<Any?, Any?, Any?>
            return object : Function2<Any?, Any?, Any?> {
                override fun invoke(composer: Any?, flags: Any?): Any? {
                    flagsSeen += flags as Int
                    return compiled.invoke(composer, flags)
                }
            }
        }
        composeRule.setContent {
            Column {
                for (variant in 0..4) {
                    SkipGuard(content("variant $variant"), variant).invoke(currentComposer, 0)
                }
            }
        }
        for (variant in 0..4) composeRule.onNodeWithText("variant $variant").assertExists()
        assertEquals(List(5) { 0 }, flagsSeen.take(5))
    }
}
