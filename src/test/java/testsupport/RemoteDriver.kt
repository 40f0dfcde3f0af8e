package testsupport

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The steps of the appliance remote tests (fridge, air purifier, air conditioner, dehumidifier)
 * beyond [AppDriver]'s: open an appliance of the home by its name, tap a control by its test tag
 * (the remote screens tag their "-" and "+" as "<setting> -" and "<setting> +"), tap a choice of a sheet
 * (its own window), see whether a choice is the selected one.
 */
object RemoteDriver {

    /**
     * Signs in with the sample account, waits for the home's [name] and opens that appliance's screen.
     * [animations] false turns the animator off first: a screen with infinite animations (the robot's)
     * never lets a paused Robolectric looper idle.
     */
    fun openAppliance(name: String, animations: Boolean = true): Activity {
        if (!animations) {
            val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
            android.provider.Settings.Global.putFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        }
        val home = AppDriver.signInAndOpenHome()
        // The home's list is lazy: scroll until the appliance's card is composed.
        AppDriver.settle(30_000) { AppDriver.scrollToText(home, name) }
        check(AppDriver.scrollToText(home, name)) { "No $name on the home: ${AppDriver.screenTexts(home)}" }
        AppDriver.click(home, name)
        return home
    }

    /** Taps the clickable node tagged [tag]. */
    fun clickTag(activity: Activity, tag: String) {
        AppDriver.settle(5_000) { tagged(activity, tag) != null }
        val node = tagged(activity, tag) ?: throw AssertionError("No \"$tag\" in ${AppDriver.screenTexts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle(500) { false }
    }

    private fun tagged(activity: Activity, tag: String) = AppDriver.nodes(AppDriver.root(activity)).firstOrNull {
        it.config.getOrNull(SemanticsProperties.TestTag) == tag && it.config.getOrNull(SemanticsActions.OnClick) != null
    }

    /** Waits until a text of the screen is exactly [text]; true if one is. */
    fun waitForExactText(activity: Activity, text: String, millis: Long = 10_000): Boolean {
        AppDriver.settle(millis) { AppDriver.screenTexts(activity).contains(text) }
        return AppDriver.screenTexts(activity).contains(text)
    }

    /** Whether the node whose text is exactly [text] is marked selected. */
    fun isSelected(activity: Activity, text: String): Boolean = AppDriver.nodes(AppDriver.root(activity)).any {
        it.config.getOrNull(SemanticsProperties.Selected) == true && AppDriver.texts(it).contains(text)
    }

    /**
     * Taps the clickable node whose text is exactly [text] (or, with [exact] false, holds it: a button's merged text)
     * in any window of the app (a bottom sheet or a dialog is a window of its own); [topmost] looks in the window
     * opened last first (a sheet's button that repeats a button of the screen under it).
     */
    fun clickInWindows(text: String, exact: Boolean = true, topmost: Boolean = false) {
        fun target() = windowRoots().let { if (topmost) it.reversed() else it }.flatMap { AppDriver.nodes(it) }.firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                AppDriver.texts(node).let { texts -> if (exact) texts.contains(text) else texts.any { it.contains(text) } }
        }
        AppDriver.settle(5_000) { target() != null }
        val node = target() ?: throw AssertionError("No \"$text\" in ${windowRoots().map { AppDriver.texts(it) }}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle(500) { false }
    }

    /** The texts of every window of the app (a screen opened from a sheet shows in the window under it). */
    fun windowTexts(): List<String> = windowRoots().flatMap { AppDriver.texts(it) }

    /** Presses the phone's back key in the window opened last (a dialog or a sheet), as a person does. */
    fun pressBackInDialog() {
        val top = windowViews().last().view.rootView
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        AppDriver.settle(500) { false }
    }

    /** The semantics roots of every window that shows Compose content (Robolectric keeps the windows in WindowManagerGlobal). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun windowRoots(): List<SemanticsNode> = windowViews().map { it.semanticsOwner.unmergedRootSemanticsNode }

    /** The Compose views of every window, laid out (their semantics are [windowRoots]; a touch goes to their `view.rootView`). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun windowViews(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = synchronized(global) { (field.get(global) as List<View>).toList() }
        fun compose(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { compose(group.getChildAt(it)) } }
        return views.mapNotNull { compose(it) }.onEach { it.measureAndLayoutForTest() }
    }
}
