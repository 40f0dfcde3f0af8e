/*
 * Drives and draws a web shop promotion page. WebShopViewModel holds a fixed view state and turns
 * back and shop-button taps into navigation requests on the navigator's navigationState.
 * WebShopHeader and WebShopContent render a given view state. The content's button first records a
 * usage event and then calls onWebShopButtonTapped, which sends its own analytics event before
 * requesting the route. Every analytics event of the view model carries the applianceId read once
 * from the saved state.
 */
package app.ui.webshop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import app.feed12.ExtendedDescription
import app.monitoring.UsageTracker
import org.koin.java.KoinJavaComponent
import webshop.ui.WebShopNavigator
import webshop.ui.WebShopPromotionInterstitialViewState

/**
 * The web shop page of an appliance ("applianceId" in the saved state): back pops the page, the
 * shop button opens the appliance's web shop route, and the page's showing and closing are tracked.
 */
class WebShopViewModel(savedStateHandle: SavedStateHandle) : WebShopNavigator() {
    /**
     * A missing applianceId becomes an empty string, so the route becomes "webShop/" and events
     * carry an empty id instead of failing.
     */
    private val applianceId: String = savedStateHandle.get<String>("applianceId") ?: ""

    /**
     * Nothing in this class ever writes this state, so getViewState always returns progress false
     * with empty texts.
     */
    private val state = mutableStateOf(
        WebShopPromotionInterstitialViewState(
            progress = false,
            imageKey = "",
            title = "",
            description = ExtendedDescription(),
            footerMessage = "",
            hasLearnMoreButton = false,
            webShopButtonText = "",
        )
    )

    override fun getViewState(): WebShopPromotionInterstitialViewState = state.value

    override fun onBack() {
        // Copies the current navigation with an empty destination and needsProcessing set to true,
        // which flags the copy for handling.
        navigationState.value = currentNavigation().copy(needsProcessing = true, destination = "")
    }

    override fun onWebShopButtonTapped() {
        // The event is sent before navigating, so it is recorded even though the tap leaves the
        // page.
        track("WebShop_ButtonTapped")
        // For an applianceId "abc", the destination is "webShop/abc".
        navigationState.value = currentNavigation().copy(needsProcessing = true, destination = "webShop/$applianceId")
    }

    override fun onShown() = track("WebShop_Shown")

    override fun onClosed() = track("WebShop_Closed")

    private fun track(name: String) {
        // Koin's getOrNull returns null when no TrackingDispatcher is registered, so the event is
        // skipped instead of throwing.
        KoinJavaComponent.getOrNull<TrackingDispatcher>(TrackingDispatcher::class.java)
            ?.track(AnalyticsEvent(name, mapOf("applianceId" to applianceId)))
    }
}

/** The web shop page's title over its description. */
@Composable
fun WebShopHeader(state: WebShopPromotionInterstitialViewState, navigator: WebShopNavigator) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.title, style = MaterialTheme.typography.headlineSmall)
        Text(state.description.headerText, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The web shop page's body: a spinner while loading, else the footer and the shop button (tracked). */
@Composable
fun WebShopContent(state: WebShopPromotionInterstitialViewState, usageTracker: UsageTracker, navigator: WebShopNavigator) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // While progress is true, only the spinner is drawn, so the shop button cannot be tapped
        // during loading.
        if (state.progress) {
            CircularProgressIndicator()
        } else {
            // A null bodyContent draws no body text, but the footer and the button still appear.
            state.description.bodyContent?.let { Text(it) }
            Text(state.footerMessage, style = MaterialTheme.typography.bodySmall)
            Button(onClick = {
                usageTracker.track("WebShop_Open")
                navigator.onWebShopButtonTapped()
            }) { Text(state.webShopButtonText) }
        }
    }
}
