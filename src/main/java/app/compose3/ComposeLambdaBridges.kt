package app.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.navigation.ScreenNavigator
import app.navigation12.VoiceProvider
import app.screens2.voiceProviderScreen
import app.ui11.composeInline

/*
 * Screens that ComposeLambdaDispatcher calls in a shape their composables lack, handed on in the
 * compiled form it calls them in (then the Composer and its changed flags).
 */
object ComposeLambdaBridges {
    /**
     * The voice provider screen of [provider] (kind 18): its back navigation goes one step back
     * in [navController].
     */
    @JvmStatic
    fun voiceProviderScreen(
        provider: VoiceProvider,
        vm: ActionViewModel,
        navController: NavController,
        composer: Composer,
        changed: Int,
    ) = composeInline(composer, changed) {
        val navigator = remember(navController) {
            object : ScreenNavigator {
                override fun navigateBack() {
                    navController.popBackStack()
                }
            }
        }
        voiceProviderScreen(provider, vm, navigator)
    }
}
