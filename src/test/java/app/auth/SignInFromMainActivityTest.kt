package app.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import testsupport.AndroidKeyStoreForTests
import testsupport.CloudStandIn

/**
 * Signing in from the app's start, as a user does (MainActivity from its manifest, the cloud's
 * stand-in seeded with stubs/cloud/sample.json, whose account the sign-in stand-in knows): e-mail and
 * password open SecureActivity; a wrong password shows the sign-in service's error, a malformed
 * e-mail the e-mail step's own message; a guest reaches
 * SecureActivity through the country and the terms; signing out sends the user back to the landing page.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class SignInFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun signsInWithEmailAndPassword() {
        val main = signIn("anna.berg@example.com", "Secret-123")
        assertTrue(opens(main, SecureActivity::class.java))
        assertEquals(1, cloud.server.receivedAt("/authorize").size)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val main = signIn("anna.berg@example.com", "not-the-password")
        settle { texts(root(main)).any { it.contains("Invalid LoginID") } }
        assertTrue(texts(root(main)).toString(), texts(root(main)).any { it.contains("Invalid LoginID") })
        assertTrue(cloud.server.receivedAt("/authorize").isEmpty())
    }

    @Test
    fun malformedEmailShowsTheEmailStepsMessage() {
        val main = launch()
        click(main, "Login_ContinueWithEmail_Button")
        type(main, "AccountManagement_Email_Placeholder", "anna.berg")
        click(main, "SignInWithEmailOtp_Button")
        assertTrue(texts(root(main)).toString(), texts(root(main)).any { it.contains("ValidationError_Email") })
    }

    @Test
    fun guestReachesSecureActivity() {
        val main = launch()
        click(main, "ContinueWithout_Button")
        click(main, java.util.Locale("", "AL").displayCountry)
        val box = nodes(root(main)).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        box.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        click(main, "Continue_Button")
        assertTrue(opens(main, SecureActivity::class.java))
    }

    @Test
    fun signOutReturnsToTheLandingPage() {
        val main = signIn("anna.berg@example.com", "Secret-123")
        assertTrue(opens(main, SecureActivity::class.java))
        val secure = Robolectric.buildActivity(SecureActivity::class.java).setup().get()
        idle()
        // The profile tab, its account entry, and the account screen's sign-out tile.
        testsupport.AppDriver.waitForText(secure, "Home_Profile")
        testsupport.AppDriver.click(secure, "Home_Profile")
        testsupport.AppDriver.waitForText(secure, "Profile_Account")
        testsupport.AppDriver.click(secure, "Profile_Account")
        testsupport.AppDriver.waitForText(secure, "Anna Berg")
        testsupport.AppDriver.click(secure, "Profile_LogOut")
        assertTrue(opens(secure, MainActivity::class.java))
        assertEquals(1, cloud.server.receivedAt("/revoke").size)
    }

    /** From the landing page: the e-mail step, its password option, the form filled in and sent. */
    private fun signIn(email: String, password: String): Activity {
        val main = launch()
        click(main, "Login_ContinueWithEmail_Button")
        click(main, "Login_Password_Placeholder")
        type(main, "AccountManagement_Email_Placeholder", email)
        type(main, "Login_Password_Placeholder", password)
        click(main, "SignIn_Button")
        return main
    }

    /** Whether [activity] starts [target] within 30 seconds (other starts, such as a permission request, are passed over). */
    private fun opens(activity: Activity, target: Class<out Activity>): Boolean {
        var found = false
        settle {
            while (!found) {
                val intent = shadowOf(activity).nextStartedActivity ?: break
                found = intent.component?.className == target.name
            }
            found
        }
        return found
    }

    private fun launch(): Activity {
        AndroidKeyStoreForTests.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(launcher, launch).setup().get().also { idle() }
    }

    /** Runs the main looper until [done] holds, for at most 30 seconds (the store and the stand-ins work on other threads). */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        idle()
    }

    /** Lets the screen settle: the main looper runs for a while. */
    private fun idle() = repeat(20) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    /** Clicks the node that shows [text] and has a click action. */
    private fun click(activity: Activity, text: String) {
        val node = nodes(root(activity)).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any { it.contains(text) }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun type(activity: Activity, label: String, value: String) {
        val node = nodes(root(activity)).first { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && texts(n).any { it.contains(label) }
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    private fun root(activity: Activity) = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty() +
            node.children.flatMap { texts(it) }
}
