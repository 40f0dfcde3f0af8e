package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.auth2.AuthRepository
import app.connectivity2.StorageMode
import app.ui10.CacheHelper

/**
 * Stores the user's guest session flag as true.
 *
 * @property owner The outer instance.
 */
class GuestSessionCacheEnabler(private val owner: AuthFlowDispatcher) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(owner: AuthFlowDispatcher, completion: Continuation<*>?) : this(owner)

    /** As a flow block: the collector gets nothing. */
    override suspend fun invoke(emitter: FlowCollector<Any>) = invoke()

    /** Caches the guest session flag as true. */
    suspend operator fun invoke() {
        val authRepo = owner.source as AuthRepository
        val storage = authRepo.cache
        // This key is shared with GuestSessionCacheDisabler; whichever ran last decides the stored
        // flag.
        val key = "AuthRepoGuestSessionCacheKey"
        val dataStore = storage
        // Persistent mode keeps the true flag across restarts until the disabler overwrites it.
        val mode = StorageMode.Persistent
        CacheHelper.putCached(dataStore, mode, key, true, Boolean::class, null, null, 48)
    }
}
