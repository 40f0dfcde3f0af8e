package app.config8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Shared coroutine dispatchers, resolved once when the object loads. (Replaces the decompiled
 * CommonConfigConstants.java: the Koin definitions hand out the object itself, which Kotlin can
 * only do with a Kotlin object.)
 */
object CommonConfigConstants : DispatcherProvider {
    /**
     * The immediate main dispatcher: it runs the work directly, without a post, when the caller
     * is already on the main thread.
     */
    @JvmField
    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate

    /** The shared IO pool, not a per-class pool, so its threads are shared across the whole app. */
    @JvmField
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}
