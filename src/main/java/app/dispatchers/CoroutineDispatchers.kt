package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers under short names: a is the main (UI) dispatcher. */
object CoroutineDispatchers {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Main
}
