package app.viewmodel

import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Launches [block] in the view model's own context (its scope, on its background dispatcher; see
 * StatefulViewModel.launchInViewModelContext): the job ends once every child the block starts has.
 */
fun StatefulViewModel<*>.launchInViewModelContext(block: suspend CoroutineScope.() -> Unit): Job =
    StatefulViewModel.launchInViewModelContext(this, block)

/** A user action of the view model, launched like [launchInViewModelContext]. */
fun StatefulViewModel<*>.launchAction(block: suspend CoroutineScope.() -> Unit): Job =
    StatefulViewModel.launchInViewModelContext(this, block)

/** A task of the view model, launched like [launchInViewModelContext]. */
fun StatefulViewModel<*>.launchTask(block: suspend CoroutineScope.() -> Unit): Job =
    StatefulViewModel.launchInViewModelContext(this, block)
