package app.timer3

import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import app.navigation9.showPlainDestination

/**
 * The fan timer's countdown in the compiled form app.coroutine7.DispatchLambda (kind 12) calls
 * (app.ui10.ComposeScreens, another helper's file, has no such member). No file
 * gives its body or the timer's members, so it is the plain destination under its name.
 */
object ComposeScreens {
    @JvmStatic
    fun FanTimerCountdown(timer: FanTimer, labels: LabelResolver, composer: Composer, changed: Int) =
        showPlainDestination("FanTimerCountdown", null, composer, changed)
}
