/*
 * Invoking it passes the stored request to the manager's activity repository as an update; nothing
 * is returned to the caller.
 */
package app.di3

import prileno.data.entities.LiveActivityRequest

class LiveActivityUpdateContinuation(
    private val service: LiveActivityTokenManager,
    private val request: LiveActivityRequest,
) {
    suspend operator fun invoke() {
        service.activityRepository.update(request)
    }
}
