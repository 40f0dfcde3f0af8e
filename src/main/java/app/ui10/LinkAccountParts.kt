package app.ui10

import alexa.AlexaLinkState
import alexa.LinkingCancelled
import alexa.LinkingFailed
import alexa.UnlinkingDone
import alexa.UnlinkingFailed
import alexa.UnlinkingStarted
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.wellbeing.reducer.State

// The voice-assistant link screen's pieces (LinkAccountKt.LinkAccountScreen).

/**
 * The voice-assistant link of the app state (the store holds an AppState; its alexaState): the
 * linked account while one is linked, and a linking request under way as loading. The store
 * keeps no flag for a linking that has just completed, so [AlexaLinkState.linkCompleted] is
 * null: the screen is left through its own actions.
 */
val State.alexaLink: AlexaLinkState
    get() {
        val status = (this as AppState).alexaState
        return AlexaLinkState(
            linkedAccount = status.takeIf { it.isLinked },
            linkCompleted = null,
            isLoading = status.pending != null,
        )
    }

/** The link screen resumes: the link status is read from the cloud (alexa.CheckLinkStatus); [isLinked] is what it shows now. */
fun ActionViewModel.onResume(isLinked: Boolean) {
    dispatch(alexa.CheckLinkStatus)
}

/** The top bar's unlink action: starts unlinking the linked account. */
fun ActionViewModel.onUnlinkClick(navController: NavController) {
    dispatch(UnlinkingStarted.instance)
}

/**
 * Back from the link screen: a linking not finished ([isLinked] false) is cancelled first; the
 * screen is then left.
 */
fun ActionViewModel.onBack(isLinked: Boolean, navController: NavController) {
    if (!isLinked) dispatch(LinkingCancelled.instance)
    navController.popBackStack()
}

/**
 * One event of the store for the link screen: a failed linking or unlinking shows its message
 * with [showSnackBar]; a done unlinking leaves the screen; other events are not the screen's.
 */
suspend fun Any.handle(showSnackBar: suspend (String) -> Unit, labels: LabelResolver, navController: NavController) {
    when (this) {
        is LinkingFailed -> showSnackBar(labels.getString("Voice_LinkAccount_Err_Snackbar"))
        is UnlinkingFailed -> showSnackBar(labels.getString("Error_SomethingWentWrong_Title"))
        is UnlinkingDone -> if (accountUnlinked) navController.popBackStack()
    }
}
