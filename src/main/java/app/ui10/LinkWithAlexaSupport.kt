package app.ui10

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.TextKey
import app.care.debugmenu.AppState
import app.config6.AppConfig
import app.connectivity2.ScheduledWorkHolder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import oneapp.border.Brand2

/** The app's backend configuration, as the Alexa link screen reads it (`scheduler.source`). */
internal val ScheduledWorkHolder.source: AppConfig
    get() = scheduler

/** The brand the app is built for. */
internal fun AppConfig.current(): Brand2 = currentOption()

/** The text key of the brand's name: the entry's name as the code spells it. */
internal val Brand2.selection: TextKey
    get() = TextKey(name)

/** The Alexa link screen is shown: the account data (and with it the link status) is fetched again. */
internal fun ActionViewModel.onLinkScreenShown() {
    launchRequest()
}

/** Leaves the Alexa link screen once the account becomes linked while it is shown. */
internal suspend fun ActionViewModel.observeEvents(navController: NavController) {
    state.map { (it as? AppState)?.alexaState?.isLinked == true }
        .distinctUntilChanged()
        .drop(1)
        .collect { linked -> if (linked) navController.popBackStack() }
}
