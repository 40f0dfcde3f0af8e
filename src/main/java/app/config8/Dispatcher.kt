package app.config8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers that view models and repositories run their work on, handed to them by
 * Koin (a factory in the app's view model module) so that each use names the kind of work: [main]
 * for UI state, [io] for network and storage, [default] for computation.
 */
class Dispatcher {
    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    val default: CoroutineDispatcher
        get() = Dispatchers.Default
}
