/*
 * Invoking it deletes every start token registered with the token manager.
 */
package app.di3

class LiveActivityCheckContinuation(
    private val service: LiveActivityTokenManager
) {
    suspend operator fun invoke() {
        service.deleteAllRegisteredStartTokens()
    }
}
