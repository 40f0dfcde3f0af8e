package app.reader

import app.snackbar.SnackbarMessage
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import presentation.NavigationRouter
import presentation.NavigationTarget

/** Runs [block] in the view model's scope, on its own dispatcher. */
fun StatefulViewModel<*>.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

/** Goes to [target] through [router] (the screen's navigator). */
fun StatefulViewModel<*>.navigate(target: NavigationTarget?, router: NavigationRouter) =
    handleNavigation(target, router)

/** Shows [message] as the screen's snackbar. */
fun StatefulViewModel<*>.showSnackbar(message: SnackbarMessage) = emitEvent(message)
