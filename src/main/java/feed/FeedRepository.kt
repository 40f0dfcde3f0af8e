/*
 * Fetches and deletes feed items and turns the remote feed into recent and older groups. Each
 * method first gets an access token from AuthRepository and, when it is empty, returns a failure
 * with code 0 without calling the API. getFeedItems sorts the returned items, drops unsupported
 * types and items tied to appliances missing from the given map, then splits the rest by age
 * against the current UTC clock. Both methods report API errors through ApiResponse types.
 */
package feed

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance.model.Appliance
import app.auth2.AuthRepository
import app.connectivity2.AppContext
import app.connectivity2.ConnectivityEndpoint
import app.connectivity2.ListenerRegistry
import app.di.ServiceLocator
import app.feed12.FeedItemGroups
import app.feed12.FeedTypeFilters
import app.feed5.FeedTimeFormatter
import app.scheduler.info.SortKeyComparator
import kotlinx.datetime.Instant as InstantWrapper
import kotlinx.datetime.toKotlinInstant
import app.time.codec.TimeUnitCompanion
import app.ui10.DurationUtil
import app.ui11.FeedHelpers
import app.feed12.FeedItem
import java.time.Clock
import java.util.Locale
import app.feed4.FeedRepository as FeedApi

class FeedRepository(val api: app.feed4.FeedRepository, val session: AuthRepository) {

    suspend fun deleteFeedItem(feedItemId: String): ApiResponseEmpty {
        val accessToken = session.getAccessToken()
        if (accessToken == "") {
            return ApiResponseEmpty(false, ErrorResponse("deleteFeedItem failed: not authorized", 0))
        }
        val response = api.deleteFeedItem(accessToken, feedItemId)
        // A failure passes on the API's error unchanged; a success carries no data.
        if (!response.success) {
            return ApiResponseEmpty(false, response.errorResponse)
        }
        return ApiResponseEmpty(true)
    }

    /**
     * groupApplianceCodes both filters appliance-linked items and supplies the Appliance attached
     * to each kept item.
     */
    suspend fun getFeedItems(groupApplianceCodes: LinkedHashMap<String, Appliance>): ApiResponse<FeedItemGroups> {
        val accessToken = session.getAccessToken()
        if (accessToken == ""){
            return ApiResponse(
                success = false,
                data = null,
                errorResponse = ErrorResponse("getFeedItems failed: not authorized", 0)
            )
        }
        val locale = AppContext.locale()
        val country = AppContext.country()
        val feedItemsApi = api.loadFeeds(accessToken, country, locale)
        if (!feedItemsApi.success) {
            // A 400 with detailed code 400000 is reported as success with no data, while every
            // other API failure keeps its error.
            if (feedItemsApi.errorResponse?.code == 400 && feedItemsApi.errorResponse.detailedErrorCode == 400000) {
                return ApiResponse(
                    success = true,
                    data = null,
                    errorResponse = null
                )
            }
            return ApiResponse(
                success = false,
                data = null,
                errorResponse = feedItemsApi.errorResponse
            )
        }
        // A successful call without a body falls through to the final return.
        val feedEntity = feedItemsApi.data
        if (feedEntity != null) {
            val recentItems = ArrayList<FeedItem>()
            val olderItems = ArrayList<FeedItem>()
            // Sorting comes before filtering, and the loop below keeps this order within each
            // group; a null list yields two empty groups.
            val sortedItems = feedEntity.feedItemResponseDetailDTOs?.sortedWith(SortKeyComparator(11))

            val registry = ServiceLocator.koin().get<ListenerRegistry>()
            val endpoint = ConnectivityEndpoint.GET_FEED
            val verb = endpoint.verb
            val url = endpoint.url
            val registeredEndpoints = registry.endpoints
            // Checks whether the feed endpoint is registered; the result is not used.
            val isFeedEndpointRegistered = registeredEndpoints.isNotEmpty() && (
                registeredEndpoints.any { it.matchesAllVerbsByPrefix && url.startsWith(it.url) } ||
                    registeredEndpoints.any { candidate ->
                        if (candidate.verb != verb) return@any false
                        val match = candidate.url
                        if (url == match) return@any true
                        if (match.contains("*")) {
                            val urlParts = url.split("/", "?", "&", "=")
                            val matchParts = match.split("/", "?", "&", "=")
                            for (part in urlParts) {
                                println(part)
                            }
                            println("-")
                            for (part in matchParts) {
                                println(part)
                            }
                            if (urlParts.size == matchParts.size &&
                                urlParts.indices.all { i -> matchParts[i] == "*" || matchParts[i] == urlParts[i] }
                            ) {
                                return@any true
                            }
                        }
                        (candidate.ignoresTrailingSlash && url.removeSuffix("/") == candidate.url.removeSuffix("/")) ||
                            (candidate.matchesByPrefix && url.startsWith(candidate.url))
                    }
                )

            // Only types in supportedFeedTypes remain; PushNotificationFeed items must also have a
            // notificationType in pushNotificationTypes, while other types pass the second filter.
            val feedItems = (sortedItems ?: emptyList())
                .filter { FeedTypeFilters.supportedFeedTypes.contains(it.type) }
                .filter {
                    if (it.type == "PushNotificationFeed") {
                        FeedTypeFilters.pushNotificationTypes.contains(it.data.notificationType)
                    } else {
                        true
                    }
                }

            for (item in feedItems) {
                val data = item.data
                if (!groupApplianceCodes.containsKey(item.data.applianceCode)) {
                    // Items without a known appliance are only kept when they have no appliance code or are surveys
                    if (!data.applianceCode.isNullOrEmpty() && item.type != "InAppSurveyEnabledV2") {
                        continue
                    }
                }
                // Any IllegalArgumentException in this block, such as a timestamp that still
                // doesn't parse after normalizing, drops only this item, and the loop goes on.
                try {
                    val itemInstant = InstantWrapper.parse(FeedTimeFormatter.normalize(item.timestamp.toString()))
                    // The clock is read once per item, so each item's age is measured against its
                    // own current moment.
                    val instant = Clock.systemUTC().instant()
                    val now = instant.toKotlinInstant()
                    val age = DurationUtil.periodUntil(itemInstant, now, TimeUnitCompanion.UTC)
                    // Items with a null appliance code are looked up by their device code in upper
                    // case; a key missing from the map gives a null appliance.
                    val applianceKey = data.applianceCode ?: data.deviceCode?.uppercase(Locale.ROOT)
                    // Recent means under three calendar days: an age of 0 years, 0 months, 2 days
                    // goes to recentItems, while 0 months 3 days or 1 month 0 days goes to
                    // olderItems.
                    if (age.years == 0 && age.months == 0 && age.days < 3) {
                        recentItems.add(FeedHelpers.toFeedItem(item, groupApplianceCodes[applianceKey]))
                    } else {
                        olderItems.add(FeedHelpers.toFeedItem(item, groupApplianceCodes[applianceKey]))
                    }
                } catch (e: IllegalArgumentException) {
                    println("sortFeedItems: failed to parse feed item timestamp - $e")
                }
            }
            // Both groups are empty when every item was filtered out.
            return ApiResponse(
                success = true,
                data = FeedItemGroups(recentItems, olderItems),
                errorResponse = null
            )
        }
        // Reached when the API succeeded with no body: success stays true, data is null and the
        // error text is attached.
        return ApiResponse(
            success = true,
            data = null,
            errorResponse = ErrorResponse("getFeedItems failed: failed to retrieve feed", 0)
        )
    }
}
