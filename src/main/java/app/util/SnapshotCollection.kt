package app.util

import androidx.compose.runtime.snapshotFlow

/**
 * Reads [read] as snapshot state and hands each distinct value to [onEach], first the current
 * one, then every change, until the calling coroutine is cancelled.
 */
suspend fun <T> collectSnapshots(read: () -> T, onEach: suspend (T) -> Unit) {
    snapshotFlow(read).collect { onEach(it) }
}
