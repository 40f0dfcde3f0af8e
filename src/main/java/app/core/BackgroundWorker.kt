package app.core

import kotlinx.coroutines.CoroutineScope

/** Work that runs in the background in its own scope. */
interface BackgroundWorker : CoroutineScope {
    suspend fun execute()
}
