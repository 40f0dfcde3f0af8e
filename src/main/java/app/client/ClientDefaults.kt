package app.client

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Defaults of state collection: a is the context to collect in (the composition's own, no extra elements). */
object ClientDefaults {
    @JvmField val a: CoroutineContext = EmptyCoroutineContext
}
