package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers that the program's Java code picks by name: [io] is Dispatchers.IO. */
object DispatcherSet {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
