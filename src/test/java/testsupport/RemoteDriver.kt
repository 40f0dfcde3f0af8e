package testsupport

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The steps of the appliance remote tests (fridge, air purifier, air conditioner, dehumidifier)
 * beyond [AppDriver]'s: open an appliance of the home by its name, tap a control by its test tag
 * (the remote screens tag their "-" and "+" as "<setting> -" and "<setting> +").
 */
object RemoteDriver {

    /** Signs in with the sample account, waits for the home's [name] and opens that appliance's screen. */
    fun openAppliance(name: String): Activity {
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
}
