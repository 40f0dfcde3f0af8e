package app.notification2

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.continuation5.SubscribedGroupsClient
import app.push.entity.SubscribedNotificationEntity

// The subscribed groups client's calls and the error under the names NotificationGroupRepository gives them.

/** An error of [errorMessage] with the code [errorCode]. */
internal fun ErrorResponse(errorMessage: String, errorCode: Int?): ErrorResponse =
    ErrorResponse(message = errorMessage, code = errorCode)

/** Subscribes to or unsubscribes from [notificationGroup]; [applianceId] carries the access token. */
internal suspend fun SubscribedGroupsClient.updateSubscribedGroup(
    applianceId: String,
    notificationGroup: String,
    enabled: Boolean,
): ApiResponseEmpty = updateSubscribedGroup(token = applianceId, groupId = notificationGroup, isSubscribed = enabled)

/**
 * The subscribed groups of the appliance [domainId]; [applianceId] carries the access token and
 * [requestTime] the country code, as the repository passes them.
 */
internal suspend fun SubscribedGroupsClient.fetchSubscribedGroups(
    applianceId: String,
    domainId: String,
    requestTime: String?,
): ApiResponse<List<SubscribedNotificationEntity>> =
    fetchSubscribedGroups(token = applianceId, applianceId = domainId, language = requestTime)
