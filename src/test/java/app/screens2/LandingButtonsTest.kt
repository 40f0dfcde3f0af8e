package app.screens2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.AndroidKeyStoreForTests

/**
 * The landing page's two buttons, clicked as a user would on the app's first screen (MainActivity
 * started from its manifest, as StartMainActivity does): continuing with email opens the email
 * step of signing in; continuing without an account opens the country selection of the guest entry.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class LandingButtonsTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun continueWithEmailOpensSignIn() {
        val shown = texts(click(launch(), "Login_ContinueWithEmail_Button"))
        assertTrue(shown.toString(), shown.any { it.contains("ContinueWithEmail_Header") })
    }

    @Test
    fun continueWithoutOpensCountrySelection() {
        val shown = texts(click(launch(), "ContinueWithout_Button"))
        assertTrue(shown.toString(), shown.any { it.contains("CountrySelectPage") })
    }

    private fun launch(): Activity {
        AndroidKeyStoreForTests.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(launcher, launch).setup().get().also { settle() }
    }

    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }

    /** Clicks the node that shows [key] and has a click action; the screen's root after it settles. */
    private fun click(activity: Activity, key: String): SemanticsNode {
        val node = nodes(root(activity)).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any { it.contains(key) }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        return root(activity)
    }

    private fun root(activity: Activity) = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
