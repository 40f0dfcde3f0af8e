/*
 * Maps the result of deleting the feed item for a serial number to a success outcome or a general
 * failure outcome.
 */
package app.appliance.filter

import app.checkout.models.CommandError as ErrorType
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.support.Suspendable
import feed.FeedRepository

class RemoteStatusRepository(private val repository: FeedRepository) {

    suspend fun refreshStatus(applianceSerialNumber: String): Suspendable = with(
        repository.deleteFeedItem(applianceSerialNumber)
    ) {
        val errorResponse = errorResponse
        if (success) {
            ProbeResultSuccess
        } else {
            // Without an error response, the failure carries an empty message.
            FailureOutcome(ErrorType.GENERAL.create(errorResponse?.message ?: "") )
        }
    }
}
