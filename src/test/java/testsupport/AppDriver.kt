package testsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Drives the app as a user does, for the job tests that start from MainActivity: launches the
 * launcher activity, signs in on the landing page with an account of the cloud's stand-in, opens
 * SecureActivity (the home) as the sign-in does, and clicks, types and reads the screen's texts
 * through the Compose semantics of an activity. Start the stand-in ([CloudStandIn]) first.
 */
object AppDriver {

    /** The sample account of stubs/cloud/sample.json. */
    const val EMAIL = "anna.berg@example.com"
    const val PASSWORD = "Secret-123"

    /** Launches MainActivity, signs in with [email] / [password] and returns the SecureActivity that the sign-in opens. */
    fun signInAndOpenHome(email: String = EMAIL, password: String = PASSWORD): Activity {
        val main = launch()
        click(main, "Login_ContinueWithEmail_Button")
        click(main, "Login_Password_Placeholder")
        type(main, "AccountManagement_Email_Placeholder", email)
        type(main, "Login_Password_Placeholder", password)
        click(main, "SignIn_Button")
        var started: android.content.Intent? = null
        settle { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(SecureActivity::class.java.name, started?.component?.className)
        // SecureActivity asks Firebase Messaging for a token: a Firebase app of no real project.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(
                context,
                com.google.firebase.FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("none").setApiKey("none").build(),
            )
        }
        // Until the build's merged manifest declares Firebase's components, a run may ask for the home's
        // navigation host alone (what SecureActivity shows): -Dapp.navHostOnly=1.
        if (System.getProperty("app.navHostOnly") != null) {
            val host = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
            host.setContent(content = Pb.NavigationStyle.DEFAULT as @Composable () -> Unit)
            return host.also { settle { false } }
        }
        return Robolectric.buildActivity(SecureActivity::class.java, started).setup().get().also { home ->
            settle(60_000) { shows(home) }
            // The sample account's appliances: the home shows its add prompt until their list is loaded.
            if (email == EMAIL) settle { "AddAppliance_Button" !in screenTexts(home) }
        }
    }

    /** Launches the app's launcher activity (MainActivity). */
    fun launch(): Activity {
        AndroidKeyStoreForTests.install()
        freeComposeMainDispatcher()
        freeChoreographer()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(launcher, launch).setup().get().also { settle(60_000) { shows(it) } }
    }

    /**
     * Compose's main dispatcher is one per JVM and posts its own dispatch to the main looper once, until
     * that runs. Robolectric drops the looper's messages after each test, so a dispatch that an earlier
     * test's app left posted never runs, and no composition of a later test would draw: drop what that
     * app left queued and let the dispatcher post anew.
     */
    private fun freeComposeMainDispatcher() {
        val main = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
        fun field(name: String) = main.javaClass.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(main)) {
            (field("toRunTrampolined").get(main) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(main) as MutableCollection<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(main, false)
            field("scheduledFrameDispatch").setBoolean(main, false)
        }
    }

    /**
     * The main thread's Choreographer is one per JVM as well. A frame that an earlier test's app asked for as that
     * test ended can leave it marked scheduled while Robolectric has dropped the message that would draw it; it then
     * asks for no frame again, so no window of a later test is ever attached: let it ask anew.
     */
    private fun freeChoreographer() =
        org.robolectric.util.ReflectionHelpers.setField(android.view.Choreographer.getInstance(), "mFrameScheduled", false)

    /**
     * Runs the main looper until [done] holds, for at most [millis] ms (the store and the stand-in work on other threads).
     * It sends the snapshot's apply notifications itself, as Compose's test rule does: a state write as an earlier test
     * ended leaves Compose's own sender waiting on a dropped message, and no later write would recompose.
     */
    fun settle(millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + if (done()) 0 else millis
        do {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end && !done())
        repeat(10) { androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /** Waits until a text of [activity]'s screen contains [text]; true if one does. */
    fun waitForText(activity: Activity, text: String, millis: Long = 30_000): Boolean {
        settle(millis) { screenTexts(activity).any { it.contains(text) } }
        return screenTexts(activity).any { it.contains(text) }
    }

    /** Scrolls the scrollable lists of [activity]'s screen until a text contains [text] (lazy lists compose only what is in view); true if one does. */
    fun scrollToText(activity: Activity, text: String): Boolean {
        repeat(30) { index ->
            if (screenTexts(activity).any { it.contains(text) }) return true
            val lists = nodes(root(activity)).filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            val scrollable = nodes(root(activity)).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            if (lists.isEmpty() && scrollable.isEmpty()) return false
            lists.forEach { runCatching { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) } }
            if (lists.isEmpty()) scrollable.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f) }
            settle(200) { false }
        }
        return screenTexts(activity).any { it.contains(text) }
    }

    /** Clicks the first clickable node whose texts contain [text] (scrolling to it where a list holds it out of view). */
    fun click(activity: Activity, text: String) {
        fun clickable() = nodes(root(activity)).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any { it.contains(text) }
        }
        settle(20_000) { clickable() != null || (scrollToText(activity, text) && clickable() != null) }
        val node = clickable() ?: throw AssertionError("No clickable \"$text\" in ${screenTexts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1_500) { false }
    }

    /** Clicks the first clickable node that holds a node whose test tag or content description contains [label] (an icon without text). */
    fun clickLabel(activity: Activity, label: String) { val node = nodes(root(activity)).firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { d -> (d.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(d.config.getOrNull(SemanticsProperties.TestTag))).any { it.contains(label) } } } ?: throw AssertionError("No clickable \"$label\" in ${screenTexts(activity)}"); node.config[SemanticsActions.OnClick].action!!.invoke(); settle(1_500) { false } }

    /** Types [value] into the first text field whose texts contain [label]. */
    fun type(activity: Activity, label: String, value: String) {
        val node = nodes(root(activity)).first { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && texts(n).any { it.contains(label) }
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle { nodes(root(activity)).any { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text?.length == value.length } }
        settle(500) { false }
    }

    /** True once [activity] shows a composed screen with some text (a slow machine takes a while to start it). */
    private fun shows(activity: Activity) = runCatching { screenTexts(activity).isNotEmpty() }.getOrDefault(false)

    /** Every text on [activity]'s screen. */
    fun screenTexts(activity: Activity): List<String> = texts(root(activity))

    /** The semantics of [activity]'s composition, laid out first (Robolectric draws no frames that would lay it out). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun root(activity: Activity): SemanticsNode {
        val view = composeRoot(activity.window.decorView)!!
        view.measureAndLayoutForTest()
        return view.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty() +
            node.children.flatMap { texts(it) }
}
