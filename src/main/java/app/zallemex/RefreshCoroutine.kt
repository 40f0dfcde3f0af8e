package app.zallemex

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(private val owner: WelveViaViewModel2) {

    /**
     * Read through the owner on every access, so each refresh sees the store's current state.
     */
    private val value get() = owner.settingsStore.state

    suspend operator fun invoke(scope: CoroutineScope) {
        // Refresh runs before the pending request is cleared.
        value.source.refresh(null)
        owner.pendingRequest.set(null)
    }
}
