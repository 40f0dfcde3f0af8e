package coroutine.steps

import app.api.ApiResponse
import app.connectivity2.AppContext
import feed.entity2.FeedDiffEntity
import feed.entity2.FeedLayoutRootEntity
import feed.entity2.FeedResponseEntity
import app.feed7.parsePair

/*
 * The feed V2 client's calls (feed.repo.FeedRepository) in the form that the feed V2 repository
 * (FeedRepository here) makes them, with the app's client id and version: the
 * client takes the country and language that its paths ask by, which are the device's
 * (AppContext, as the home feed's client is asked), and the layouts' hash for the diff.
 */

internal suspend fun feed.repo.FeedRepository.getFeed(token: String, clientId: String, clientVersion: String): ApiResponse<FeedResponseEntity?> =
    getFeed(token, AppContext.country(), AppContext.languageCode())

internal suspend fun feed.repo.FeedRepository.getFeedLayouts(token: String, clientId: String, clientVersion: String): ApiResponse<FeedLayoutRootEntity?> =
    getFeedLayouts(token, AppContext.country(), AppContext.languageCode())

/** The diff of the layouts against the kept layouts' hash ([modelNumber], as the repository passes it). */
internal suspend fun feed.repo.FeedRepository.getFeedDiff(token: String, clientId: String, clientVersion: String, modelNumber: String): ApiResponse<FeedDiffEntity?> =
    getFeedDiff(token, AppContext.country(), AppContext.languageCode(), modelNumber)

/** The feed's items (app.feed7.FeedResponse keeps them as its list). */
internal fun FeedResponse(feedV2ItemResponseDetailDTOs: List<app.feed7.FeedItem>): app.feed7.FeedResponse =
    app.feed7.FeedResponse(ArrayList(feedV2ItemResponseDetailDTOs))

/** A layouts' diff: the new hash, the new or changed layouts, the deleted ones. */
internal fun FeedDiff(
    newCrc32HashOfAllLayouts: String,
    newOrModifiedLayouts: List<app.feed7.FeedLayout>,
    deletedLayouts: List<app.feed7.FeedDeletedLayout>,
): app.feed7.FeedDiff = app.feed7.FeedDiff(newCrc32HashOfAllLayouts, newOrModifiedLayouts, deletedLayouts)

/**
 * The layouts as the app keeps them: null without a hash; each layout parsed as a diff's layouts
 * are (FeedLayout.parsePair), a layout that does not parse left out.
 */
internal fun app.feed7.FeedRootLayout.Companion.parseRootEntity(
    crc32Hash: String?,
    layouts: List<feed.entity2.FeedLayoutEntity?>?,
): app.feed7.FeedRootLayout? {
    val hash = crc32Hash ?: return null
    return app.feed7.FeedRootLayout(hash, layouts.orEmpty().mapNotNull { entity -> entity?.let { app.feed7.FeedLayout.parsePair(it) } })
}
