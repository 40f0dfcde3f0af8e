package app.dispatch

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.appliance.model.Appliance
import app.appliance14.ApplianceDetailViewModel
import app.appliance14.InterstitialTracker
import app.connectivity2.LabelResolver
import app.uievent.NavigateTo
import extensions.analyticsProperties
import org.koin.core.context.GlobalContext

// What the dispatcher's interstitial kind reads of the appliance detail screen, in the shape it uses.

/** The webshop interstitial's variant, reported with its events under [value]. */
class InterstitialVariant(private val name: String) {
    fun value(): String = name
}

/** The variant the interstitial shows: one variant (placeholder "DEFAULT"). */
val InterstitialTracker.interstitialVariant: InterstitialVariant
    get() = InterstitialVariant("DEFAULT")

/** The app's analytics tracker. */
val InterstitialTracker.analytics: AnalyticsTracker
    get() = GlobalContext.get().get()

/** Marks [event] as the view of the screen [screenName]. */
fun LabelResolver.Companion.trackScreen(event: AnalyticsEvent, screenName: String) {
    event.params = (event.params ?: emptyMap()) + mapOf("screen_name" to screenName, "screen_class" to screenName)
}

/** Sends [event] with the analytics properties of [appliance]. */
fun LabelResolver.Companion.send(event: AnalyticsEvent, appliance: Appliance) {
    event.params = (event.params ?: emptyMap()) + analyticsProperties(appliance)
    GlobalContext.get().get<AnalyticsTracker>().track(event)
}

/** The detail screen's interstitial navigation: whether it is to show, and its route. */
data class InterstitialNavigation(val showInterstitial: Boolean = false, val route: String = "")

/** The interstitial navigation as the screen's navigation state holds it. */
fun ApplianceDetailViewModel.uiState(): InterstitialNavigation {
    val current = navigationState.value
    return InterstitialNavigation(current.needsProcessing, current.destination)
}

/** Writes an interstitial navigation into the screen's navigation state (to be made once). */
class InterstitialNavigationState(private val target: MutableState<NavigateTo>) {
    var value: InterstitialNavigation
        get() = InterstitialNavigation(target.value.needsProcessing, target.value.destination)
        set(nav) {
            target.value = NavigateTo(needsProcessing = nav.showInterstitial, destination = nav.route)
        }
}

val ApplianceDetailViewModel.navigation: InterstitialNavigationState
    get() = InterstitialNavigationState(navigationState)
