package app.voice.alexa

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.linking.ObserveEventsCoroutine

/**
 * The screen of the "alexaAccountLinkingProgress" route (app.linking.AlexaLinkingProgressLambda opens it
 * once the Alexa link status reads linked), in its plainest form: a progress indicator while the link
 * finishes. It collects the store's events with app.linking.ObserveEventsCoroutine, whose
 * VoiceControlEvent takes the user on to voice control, popping this screen (galtaza.ActionDispatcher 13).
 */
object AlexaLinkingProgressScreens {

    /** Draws the screen with [composer], as app.appliance.nav2.RouteContent calls its screens. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun AlexaLinkingProgressScreen(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) {
        val body: @Composable () -> Unit = { AlexaLinkingProgress(owner, nav) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}

@Composable
fun AlexaLinkingProgress(owner: ActionViewModel, nav: NavHostController) {
    LaunchedEffect(owner, nav) { ObserveEventsCoroutine(owner, nav).invoke(this) }
    Box(Modifier.fillMaxSize().testTag("alexaAccountLinkingProgress"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
