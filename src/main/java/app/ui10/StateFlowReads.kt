package app.ui10

import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only state flow is its own read-only view: the screens call asStateFlow() on their
 * stores' state flows whether they are mutable or not.
 */
internal fun <T> StateFlow<T>.asStateFlow(): StateFlow<T> = this
