package app.flow

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of [flow]: the same values, without the means to set them. */
class ReadOnlyFlow<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
