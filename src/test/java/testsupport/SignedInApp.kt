package testsupport

import android.app.Activity
import android.content.Intent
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
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The steps a job test takes from the app's start, as a person would: launch the app from its
 * manifest (MainActivity), sign in on the landing page with an account of the running cloud
 * stand-in, and go on to SecureActivity, as the sign-in does. Then click, type and read texts on the
 * activity's Compose screen through its semantics. Start the [CloudStandIn] first.
 */
object SignedInApp {

    /** Launches the app and signs in with [email] / [password]; answers the started SecureActivity. */
    fun signIn(email: String = "anna.berg@example.com", password: String = "Secret-123"): Activity {
        val main = launch()
        click(main, "Login_ContinueWithEmail_Button")
        click(main, "Login_Password_Placeholder")
        type(main, "AccountManagement_Email_Placeholder", email)
        type(main, "Login_Password_Placeholder", password)
        click(main, "SignIn_Button")
        var started: Intent? = null
        settle { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        check(started?.component?.className == SecureActivity::class.java.name) { "Sign-in did not open SecureActivity: $started" }
        // SecureActivity asks Firebase Messaging for a token: a Firebase app of no real project.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(
                context,
                com.google.firebase.FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("none").setApiKey("none").build(),
            )
        }
        return Robolectric.buildActivity(SecureActivity::class.java, started).setup().get().also { settle { false } }
    }

    /** The launcher activity of the app's manifest, started. */
    fun launch(): Activity {
        AndroidKeyStoreForTests.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(launcher, launch).setup().get().also { settle { false } }
    }

    /** Runs the main looper until [done] holds, for at most [millis] (the store and the stand-in work on other threads). */
    fun settle(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + if (done()) 0 else millis
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end && !done())
        repeat(10) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /** Waits until some text of the screen contains [text]; answers whether it did. */
    fun waitFor(activity: Activity, text: String, millis: Long = 10_000): Boolean {
        settle(millis) { texts(activity).any { it.contains(text) } }
        return texts(activity).any { it.contains(text) }
    }

    /** Clicks the first clickable node whose texts, content description or test tag contain [text]. */
    fun click(activity: Activity, text: String) {
        settle { clickable(activity, text) != null }
        val node = clickable(activity, text) ?: error("Nothing to click named $text in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle { false }
    }

    fun clickable(activity: Activity, text: String): SemanticsNode? = nodes(root(activity)).firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && (texts(n).any { it.contains(text) } || labels(n).any { it.contains(text) })
    }

    /** Types [value] into the first text field whose texts or tag contain [label]. */
    fun type(activity: Activity, label: String, value: String) {
        val node = nodes(root(activity)).first { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && (texts(n).any { it.contains(label) } || labels(n).any { it.contains(label) })
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle { false }
    }

    /** Every text of the activity's screen (texts and field values). */
    fun texts(activity: Activity): List<String> = texts(root(activity))

    /** Every text, content description and test tag of the screen: what a test may look for. */
    fun everything(activity: Activity): List<String> = nodes(root(activity)).flatMap { ownTexts(it) + labels(it) }

    fun root(activity: Activity): SemanticsNode = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    fun texts(node: SemanticsNode): List<String> = ownTexts(node) + node.children.flatMap { texts(it) }

    private fun ownTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty()

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))
}
