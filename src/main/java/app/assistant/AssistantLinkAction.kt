/*
 * Handles a tap on a voice-assistant row. It first sends an analytics event that names the
 * provider and carries the linking screen's names, then acts according to the provider.
 */
package app.assistant

import alexa.LinkStatus
import alexa.UnlinkingCancelled
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import app.navigation12.VoiceAssistantProvider
import app.navigation12.VoiceSetting
import app.tracking.screens.WarrantyScreenBase
import app.ui11.ApplianceNavigation
import app.wellbeing.reducer.Action2
import alexa.UnlinkingCancelled.instance as UnlinkingCancelled

class AssistantLinkAction(private val analytics: TrackingDispatcher, private val linkingState: WarrantyScreenBase, private val linkProvider: VoiceSetting, private val settings: LinkStatus, private val storeViewModel: ActionViewModel, private val navigator: NavController) : () -> Unit {
  override fun invoke() {
    val provider = linkProvider.provider
    val params = mapOf(linkingState.configLoadedEvent to provider.name)
    val event = AnalyticsEvent(4, linkingState.emptyEvent, params)
    ApplianceNavigation.putScreenNames(event, linkingState.analyticsScreen)
    analytics.sendEvent(event)
    when (linkProvider.provider) {
        // For Alexa, a linked account dispatches the unlinking-cancelled action, while an unlinked
        // one navigates to the alexaAccountLinking route.
        VoiceAssistantProvider.Alexa -> if (settings.isLinked) storeViewModel.dispatch(UnlinkingCancelled) else navigator.navigate("alexaAccountLinking")
        // For Google, the provider's factory builds the action, and the cast requires that action
        // to be an Action2.
        VoiceAssistantProvider.Google -> storeViewModel.dispatch(linkProvider.provider.actionFactory().invoke() as Action2)
    }
  }
}
