/*
 * Turns AppEvents into NavController calls; variant picks the single event type handled: 0
 * voice-control events, 1 RequestMarker, any other value AppLifecycle.Home, with other events
 * ignored.
 */
package app.linking

import androidx.navigation.NavController
import app.effects.AppEvent
import app.lifecycle.AppLifecycle
import app.hood.ui.StringActionFunction
import galtaza.ActionDispatcher
import app.invitation.RequestMarker
import app.voice.VoiceControlEvent
import java.util.regex.Pattern
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns app events into navigation; [variant] selects which kind of event is handled.
 */
class NavigationEventHandler(val navController: NavController, val variant: Int) : FlowCollector<AppEvent> {

    override suspend fun emit(value: AppEvent) {
        when (variant) {
            // The flag becomes the first route argument: a disabled event gives
            // "voiceControlViewRoute/0/1".
            0 -> if (value is VoiceControlEvent) {
                val microphone = if (value.enabled) 1 else 0
                // Matches any route starting with voiceControlViewRoute; a null route becomes
                // "null" and never matches.
                val viewControlViewRoutePattern = Pattern.compile("voiceControlViewRoute.*")
                val currentRouteId = navController.currentBackStack.value
                    .firstOrNull { viewControlViewRoutePattern.matcher(it.destination.route.toString()).matches() }
                    ?.destination?.route

                val galbeVelVisible = navController.currentBackStack.value
                    .firstOrNull { it.destination.route == "LINKED_SERVICES" } != null

                // An existing voice-control entry wins over LINKED_SERVICES; its route is passed
                // to StringActionFunction for the navigation.
                if (currentRouteId != null)
                    navController.navigate(
                        "voiceControlViewRoute/$microphone/1",
                        StringActionFunction(currentRouteId, 5)
                    )
                else if (galbeVelVisible) {
                    // inclusive is false, so only entries above LINKED_SERVICES are popped.
                    navController.popBackStack("LINKED_SERVICES", false)
                } else {
                    navController.navigate(
                        "voiceControlViewRoute/$microphone/1",
                        ActionDispatcher(13)
                    )
                }

            }

            1 -> if (value is RequestMarker) {
                navController.popBackStack()
            }

            else -> if (value is AppLifecycle.Home) {
                navController.navigate("sign_in_linking_confirmation")
            }
        }
    }
}
