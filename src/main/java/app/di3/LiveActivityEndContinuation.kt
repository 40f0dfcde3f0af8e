/*
 * Invoking it ends the live activity described by the stored request, through the manager's
 * activity repository.
 */
package app.di3

import prileno.data.entities.LiveActivityRequest

class LiveActivityEndContinuation(
    private val service: LiveActivityTokenManager,
    private val request: LiveActivityRequest
) {
    suspend operator fun invoke() {
        service.activityRepository.end(request)
    }
}
