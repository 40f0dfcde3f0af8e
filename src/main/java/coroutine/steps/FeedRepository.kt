/*
 * Fetches feed data from a remote source and converts the results into app feed models wrapped in
 * ApiResponse. Each of the three calls first gets an access token; an empty token returns a "not
 * authorized" failure before any network call. Otherwise the remote call gets the token, plus
 * client id and version from AppContext. Incomplete entries in the nullable remote data are
 * dropped, or missing data becomes a failure, so callers receive non-null fields or an explicit
 * error.
 */
package coroutine.steps

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.connectivity2.AppContext
import app.feed7.FeedDataItem
import app.feed7.FeedDeletedLayout
import app.feed7.FeedDiff
import app.feed7.FeedItem
import app.feed7.FeedLayout
import app.feed7.FeedResponse
import app.feed7.FeedRootLayout
import app.feed7.parsePair

class FeedRepository(
    private val remoteSource: feed.repo.FeedRepository,
    private val tokenProvider: AuthRepository,
    appContext: AppContext,
) {
    /**
     * Returns the layouts added, changed or deleted for the given appliance id, which is sent as
     * the model number.
     */
    suspend fun getFeedDiff(applianceId: String): ApiResponse<FeedDiff> {
        val accessToken = tokenProvider.getAccessToken()
        if (accessToken.isEmpty()) {
            return ApiResponse(
                errorResponse = ErrorResponse("getFeedDiff failed: not authorized", 0),
                data = null,
                success = false
            )
        }
        val response = remoteSource.getFeedDiff(
            token = accessToken,
            clientId = AppContext.clientId(),
            clientVersion = AppContext.clientVersion(),
            modelNumber = applianceId
        )

        // A missing response body becomes a failure; the remote success flag is not consulted
        // here.
        return response.data?.let { entity ->
            ApiResponse(
                errorResponse = null,
                data = with(entity) {
                    // Without a hash the result is still success = true, but data is null.
                    newCrc32HashOfAllLayouts?.let { hash ->
                        FeedDiff(
                            newCrc32HashOfAllLayouts = hash,
                            newOrModifiedLayouts = with(newOrModifiedLayouts) {
                                // Null entries are skipped, and so is any entry for which
                                // parsePair yields null; a null list becomes empty.
                                this?.mapNotNull { firstLayer ->
                                    firstLayer?.let { secondLayer ->
                                        FeedLayout.parsePair(secondLayer)
                                    }
                                } ?: emptyList()
                            },
                            deletedLayouts = with(deletedLayouts) {
                                // A deleted entry needs a feedType to survive; its dataVersion
                                // passes through unchanged, so [null, {feedType = null}, {feedType
                                // = t}] yields one FeedDeletedLayout for t.
                                this?.mapNotNull { it?.let { entity -> entity.feedType?.let { FeedDeletedLayout(it, entity.dataVersion) } } } ?: emptyList()
                            }
                        )
                    }
                },
                success = true
            )
        } ?: ApiResponse(
            errorResponse = ErrorResponse("getFeedDiff failed: failed to retrieve feed diff", 0),
            data = null,
            success = false
        )
    }

    /**
     * Returns all feed items, or success with null data when the server reports the 400/400000
     * case.
     */
    suspend fun getFeedItems(): ApiResponse<FeedResponse> {
        val accessToken = tokenProvider.getAccessToken()
        if (accessToken.isEmpty()) {
            return ApiResponse(
                errorResponse = ErrorResponse("getFeedItems failed: not authorized", 0),
                data = null,
                success = false
            )
        }
        val response = remoteSource.getFeed(
            token = accessToken,
            clientId = AppContext.clientId(),
            clientVersion = AppContext.clientVersion()
        )
        // Remote failures are checked before the body, so the server's own error response is
        // passed on unchanged.
        if (!response.success) {
            // a 400 with detailed code 400000 is reported as success without data
            if (response.errorResponse?.code == 400 &&
                response.errorResponse.detailedErrorCode == 400000
            ) {
                return ApiResponse(
                    errorResponse = null,
                    data = null,
                    success = true
                )
            } else {
                return ApiResponse(
                    errorResponse = response.errorResponse,
                    data = null,
                    success = false
                )
            }
        }

        // A body without a detail list gives success with null data rather than an empty
        // FeedResponse.
        return response.data?.let { allFeedItems ->
            ApiResponse(
                errorResponse = null,
                data = allFeedItems.feedV2ItemResponseDetailDTOs?.let { detailDTOSList ->
                    FeedResponse(
                        feedV2ItemResponseDetailDTOs = detailDTOSList.mapNotNull { item ->
                            val data = item.data?.let { e ->
                                e.version?.let { v ->
                                    e.values?.let { v2 ->
                                        FeedDataItem(
                                            version = v,
                                            values = v2
                                        )
                                    }
                                }
                            }
                            val id = item.id
                            val type = item.feedType
                            // An item is kept only when its id, its feedType and both data.version
                            // and data.values are present; applianceId and createdAtUTC may be
                            // null. For example, three DTOs where one lacks data.version give a
                            // FeedResponse with two items.
                            if (id != null && type != null && data != null) {
                                FeedItem(
                                    id = id,
                                    applianceId = item.applianceId,
                                    feedType = type,
                                    createdAtUtc = item.createdAtUTC,
                                    data = data
                                )
                            } else {
                                null
                            }
                        }
                    )
                },
                success = true
            )
        } ?: ApiResponse(
            errorResponse = ErrorResponse("getFeedItems failed: failed to retrieve feed", 0),
            data = null,
            success = false
        )
    }

    /**
     * Returns the complete layout set with its overall hash, as parsed by FeedRootLayout.
     */
    suspend fun getFeedLayout(): ApiResponse<FeedRootLayout> {
        val accessToken = tokenProvider.getAccessToken()
        if (accessToken.isEmpty()) {
            return ApiResponse(
                errorResponse = ErrorResponse("getFeedLayout failed: not authorized", 0),
                data = null,
                success = false
            )
        }
        val response = remoteSource.getFeedLayouts(
            token = accessToken,
            clientId = AppContext.clientId(),
            clientVersion = AppContext.clientVersion()
        )

        // As in getFeedDiff, only a missing body counts as failure here.
        return response.data?.let { feedRoot ->
            ApiResponse(
                errorResponse = null,
                data = with(feedRoot) {
                    // Both fields are passed as received; parseRootEntity handles any null values.
                    FeedRootLayout.parseRootEntity(
                        crc32Hash = crc32Hash,
                        layouts = layouts
                    )
                },
                success = true
            )
        } ?: ApiResponse(
            errorResponse = ErrorResponse("getFeedLayout failed: failed to retrieve feed", 0),
            data = null,
            success = false
        )
    }
}
