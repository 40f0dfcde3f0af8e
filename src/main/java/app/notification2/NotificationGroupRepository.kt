/*
 * Reads and toggles notification group subscriptions through the remote client, taking the
 * identifier it sends from the auth repository's access token. Both methods check that value first
 * and return a failed response with error code 0 when it is blank, without contacting the remote
 * source. The read path keeps only the first returned entry, maps its groups into the app model
 * with empty-string or false defaults for missing fields, and sorts them by header.
 */
package app.notification2

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.connectivity2.CavityMode
import app.continuation5.SubscribedGroupsClient
import app.notification.model.SubscribedNotificationGroup

class NotificationGroupRepository(
    val remoteSource: SubscribedGroupsClient,
    val domainIdProvider: AuthRepository
) {

    suspend fun enableNotificationGroup(
        notificationGroup: String,
        enabled: Boolean
    ): ApiResponseEmpty {

        val domainId =
            domainIdProvider.getAccessToken()

        // A blank token fails locally instead of sending an empty identifier to the remote update.
        if (domainId.isBlank()) {
            return ApiResponseEmpty(
                success = false,
                errorResponse = ErrorResponse(
                    errorMessage = "enabled Notification Group failed",
                    errorCode = 0
                )
            )
        }

        return remoteSource.updateSubscribedGroup(
            applianceId = domainId,
            notificationGroup = notificationGroup,
            enabled = enabled
        )
    }


    suspend fun getNotificationGroup(applianceId: String): ApiResponse<List<SubscribedNotificationGroup>> {

        val domainId = domainIdProvider.getAccessToken()

        if (domainId.isBlank()) return ApiResponse(
            success = false,
            data = null,
            errorResponse = ErrorResponse(errorMessage = "get Notification Group failed", errorCode = 0)
        )

        val requestTime = CavityMode.getCountryCode()

        val response = remoteSource.fetchSubscribedGroups(
            applianceId = domainId,
            domainId = applianceId,
            requestTime = requestTime
        )

        // Remote failures pass through with the remote error response and no data.
        if (!response.success) {

            return ApiResponse(
                success = false,
                data = null,
                errorResponse = response.errorResponse
            )
        }

        val subscribedNotifications = response.data

        val currentList = if (!subscribedNotifications.isNullOrEmpty()) {

            // Any entries after the first are ignored.
            val first = subscribedNotifications[0]

            first.subscribedNotificationGroups?.map { item ->

                SubscribedNotificationGroup(
                    subscriptionId = item.subscriptionId ?: "",
                    notificationGroup = item.notificationGroup ?: "",
                    header = item.text?.header ?: "",
                    body = item.text?.body ?: "",
                    enabled = item.enabled ?: false
                )
            }
        } else null

        // The list is null when there are no entries or the first entry has no groups. That case
        // still counts as success, so callers get an empty list alongside an error response.
        return if (currentList != null) {

            ApiResponse(
                success = true,
                data = currentList.sortedBy { it.header },
                errorResponse = null
            )

        } else {
            ApiResponse(
                success = true,
                data = emptyList(),
                errorResponse = ErrorResponse(errorMessage = "getNotificationGroup failed: null", errorCode = 0)
            )
        }
    }
}
