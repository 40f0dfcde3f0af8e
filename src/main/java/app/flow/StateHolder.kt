package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow that a handler reads and replaces with compare-and-set (a view model's state). */
typealias StateHolder = MutableStateFlow<Any?>
