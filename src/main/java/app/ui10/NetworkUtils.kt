/*
 * Holds small helpers: two filter-life formatters that get a label resolver from Koin, an
 * extension that builds a Timeout for a coroutine scope, a cast of a holder's state and an
 * event-tracking shortcut. The file-level suppressions let this code use declarations that Kotlin
 * would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.ui10

import app.api.TextKey
import appliance.cooking.ui.CookingEntryEvent
import appliance.oven.OvenStatus
import app.coldstorage.FilterInfo
import app.connectivity2.LabelResolver
import app.recipes.ApplianceEventTracker
import app.screens2.SettingsScreens3
import app.state.StateHolder
import state.ViewState
import io.ktor.network.util.Timeout
import kotlinx.coroutines.CoroutineScope

object NetworkUtils{
    /**
     * Gets the LabelResolver from Koin on each call and fills the TimeLeft_Days pattern with the
     * filter's remaining-life text; formatDays differs only in its key.
     */
    fun formatDaysLeft(d: FilterInfo): String {
        val labels = SettingsScreens3.getKoin().get<LabelResolver>()
        return labels.getFormattedString(TextKey("TimeLeft_Days"),d.getRemainingLifeText())
    }
    fun formatDays(d: FilterInfo): String {
        val labels = SettingsScreens3.getKoin().get<LabelResolver>()
        return labels.getFormattedString(TextKey("Time_Days"),d.getRemainingLifeText())
    }
}
/**
 * Builds a Timeout from the arguments, using wall-clock milliseconds as its time source and the
 * receiver scope; f is passed through unchanged.
 */
fun CoroutineScope.openSocket(
    host: String,
    port: Long,
    f: suspend () -> Unit,
): Timeout = Timeout(
    host, port,
    { System.currentTimeMillis() },
    this,
    f,
)
/**
 * Throws ClassCastException when the holder's current value is not a ViewState.
 */
fun currentState(o: StateHolder): ViewState = o.state.value as ViewState
fun ApplianceEventTracker.showDialog(status: OvenStatus, oven: CookingEntryEvent, temp: String? = null,) {
    // Forwards to trackEvent with the four trailing arguments fixed to null; temp also defaults to
    // null.
    this.trackEvent(status, oven, temp, null, null, null, null)
}
