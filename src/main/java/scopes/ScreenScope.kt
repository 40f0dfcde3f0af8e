package scopes

/** A screen's coroutine scope (the scope its remembered jobs are launched in). */
typealias ScreenScope = kotlinx.coroutines.CoroutineScope
