package app.feedback3

import kotlinx.coroutines.flow.StateFlow

/** A state flow read as a read-only state flow (it already is one). */
internal fun <T> StateFlow<T>.asStateFlow(): StateFlow<T> = this
