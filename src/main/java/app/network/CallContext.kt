package app.network

import kotlinx.coroutines.CoroutineName
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** The name of the coroutine an HTTP call runs in. */
val CALL_COROUTINE: CoroutineName = CoroutineName("call-context")

/** Carries the context an HTTP call runs in, so code inside the call can read it. */
class CallContextElement(val callContext: CoroutineContext) : AbstractCoroutineContextElement(CallContextElement) {
    companion object Key : CoroutineContext.Key<CallContextElement>
}
