/*
 * Invoking it deletes the update tokens held by the token manager.
 */
package app.di3

class LiveActivityRefreshContinuation(
    private val service: LiveActivityTokenManager
) {
    suspend operator fun invoke() {
        service.deleteUpdateTokens()
    }
}
