/*
 * Runs the suspending work of the zones screen, with each entry point ending in a collect call
 * that holds its coroutine. The zones job first dispatches the page action, then routes channel
 * events to a dispatcher lambda built from the snackbar controller, label resolver and setter. The
 * router variant sends store events to ActionRouter. The release-note variant reloads the feed and
 * may show one info snackbar before it collects. All three are suspend functions, so they must run
 * inside a coroutine.
 */
package app.account.ui

import androidx.compose.runtime.MutableState
import app.account.ActionDispatcherLambda
import app.actions2.ActionViewModel
import app.animation.InfoSnackbarStyle
import app.animation.LogLevel2
import app.animation.MessageScope
import app.animation.MessageState
import app.snackbar.SnackbarController
import app.animation.SnackbarPresenter
import app.api.Keys
import app.api.LogTag
import app.care.cleaning.CareActionRunner
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.dispatch.AddRoutineContinuation
import app.dispatch.SuspendDispatchCollector
import app.feed3.FeedDismiss
import app.feed3.FeedReload
import app.feed3.FeedState
import app.pages.ZonesDialogContentPage
import app.remote.ActionRouter
import app.text.resolveText
import app.ui7.StateSetter
import app.wrapper.ChannelCollector

/** Dispatches the zones page action, then forwards every event of [channel] to a dispatcher. */
class ZoneActionJob(
    private val actionViewModel: ActionViewModel,
    private val channel: AddRoutineContinuation,
    private val snackbarController: SnackbarController,
    private val labelResolver: LabelResolver,
    private val stateSetter: StateSetter,
) {
    suspend fun run() {
        // The page action is dispatched before collect because collect suspends this coroutine,
        // and anything placed after it would wait until collection ends.
        actionViewModel.dispatch(ZonesDialogContentPage.instance)
        val lambda = ActionDispatcherLambda(snackbarController, labelResolver, stateSetter)
        val owner = ChannelCollector(lambda, 4)
        channel.collect(owner)
    }
}

/** Routes the view model's events until the collection is cancelled. */
suspend fun collectRouterEvents(
    actionViewModel: ActionViewModel,
    onExit: () -> Unit,
    state: MutableState<*>,
    snackbarController: SnackbarController,
    labelResolver: LabelResolver,
) {
    val routeAction = ActionRouter(onExit, state, snackbarController, labelResolver)
    // Each store event reaches ActionRouter, which holds onExit, state, the snackbar controller
    // and the label resolver.
    actionViewModel.store.events.collect(routeAction)
}

/** Reloads the feed, shows the release note message when requested, then collects [channel]. */
suspend fun showReleaseNoteAndCollect(
    actionViewModel: ActionViewModel,
    feedState: FeedState,
    scope: MessageScope,
    messageState: MessageState,
    channel: AddRoutineContinuation,
) {
    actionViewModel.dispatch(FeedReload.instance)
    // showInfoMessage is read once, right after the reload is dispatched; when it is false, the
    // snackbar and dismiss steps are skipped and collection starts at once.
    val showing = feedState.showInfoMessage
    if (showing) {
        val stateLevel = LogLevel2.INFO
        val message1 = resolveText(LogTag, "ReleaseNote_InApp_Bug_PM25")
        val message2 = ResourceStrings.getString(Keys.textKey("Ok_Button"))
        val dismiss = CareActionRunner(25, messageState)
        SnackbarPresenter.showSnackbar(scope, messageState, stateLevel, message1, message2, InfoSnackbarStyle, dismiss)
        // FeedDismiss is dispatched only after showSnackbar returns.
        actionViewModel.dispatch(FeedDismiss.instance)
    }
    // The collector is built on the same scope and messageState that the snackbar above used.
    val collector = SuspendDispatchCollector(16, scope, messageState)
    channel.collect(collector)
}
