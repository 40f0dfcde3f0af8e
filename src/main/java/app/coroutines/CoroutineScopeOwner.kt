package app.coroutines

import kotlinx.coroutines.CoroutineScope

/** An object that owns a coroutine scope and hands its context out (app.integrity.IntegrityService). */
interface CoroutineScopeOwner : CoroutineScope
