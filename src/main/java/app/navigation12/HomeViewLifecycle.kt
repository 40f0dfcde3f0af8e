package app.navigation12

import androidx.lifecycle.Lifecycle
import app.actions2.ActionViewModel

/**
 * The home screen's lifecycle (HomeView): each lifecycle event of the screen's owner is handed to
 * the app store as an action, so the middlewares that watch the screen's lifecycle see it.
 */
fun ActionViewModel.onLifecycleEvent(event: Lifecycle.Event) = dispatch(event)
