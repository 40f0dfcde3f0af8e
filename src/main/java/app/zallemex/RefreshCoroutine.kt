/*
 * Refreshes the settings store's source, then clears the owner's pending request; the scope
 * argument is not used.
 */
package app.zallemex

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RefreshCoroutine(private val owner: WelveViaViewModel2) : suspend (CoroutineScope) -> Unit {

    /** The compiled form's constructor; the completion is not used. */
    constructor(owner: WelveViaViewModel2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    /**
     * This getter reads the store's state on every access, never caching it.
     */
    private val value get() = owner.settingsStore.state

    override suspend fun invoke(scope: CoroutineScope) {
        value.source.refresh(null)
        // This runs only after refresh returns, so a thrown exception leaves the request set.
        owner.pendingRequest.set(null)
    }
}
