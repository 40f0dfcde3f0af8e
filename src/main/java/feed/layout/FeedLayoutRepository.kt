/*
 * Builds a time-bucketed feed from remote feed items and a feed layout that is kept under one
 * persistent cache key. loadFeedLayout fetches the items, reads the cached layout and picks a
 * path. With no item data it returns an empty feed. With no cached layout, cacheFeedLayout fetches
 * the full layout and stores it. Otherwise mergeLayout asks the remote for a diff against the
 * cached hash and patches the layout. Every path with items ends in partitionFeedItems, which
 * pairs each item with its layout, builds view components and splits entries into recent and older
 * lists.
 */
package feed.layout

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.feed5.FeedTimeFormatter
import app.feed7.FeedDiff
import app.feed7.FeedEntry
import app.feed7.FeedResponse
import app.feed7.FeedRootLayout
import app.feed7.FeedV2
import kotlinx.datetime.Instant as InstantWrapper
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import app.time.codec.TimeUnitCompanion
import app.ui10.CacheHelper
import app.ui10.DurationUtil
import appliance.programs.SortingComparator
import coroutine.steps.FeedRepository
import feed.component.MacroComponentFactory
import java.time.Clock

class FeedLayoutRepository(
    val remoteSource: FeedRepository,
    val storage: CacheManager,
    val itemMapper : MacroComponentFactory) {

    /**
     * A null layout, or an item whose feedType has no matching layout, drops that item. A null
     * result from createComponent drops only that one component.
     */
    fun partitionFeedItems(
        layout : FeedRootLayout?,
        response: FeedResponse
    ) : FeedV2 {

        val validItems = mutableListOf<FeedEntry>()

        response.items.forEach { item ->

            val feedEntry = layout?.feedLayouts?.firstOrNull { it.feedType == item.feedType }?.let {

                // Only the first layout with the item's feedType is used. Card and extended
                // entries are ordered with different SortingComparator modes before mapping.
                val cardViewComponents = it.cardView.entries.sortedWith(SortingComparator(1)).mapNotNull { entry -> itemMapper.createComponent(it.feedType, it.dataVersion, entry.componentVersion, entry.type, entry.payloads, response) }
                val extendedViewComponents = it.extendedView.entries.sortedWith(SortingComparator(2)).mapNotNull { entry -> itemMapper.createComponent(it.feedType, it.dataVersion, entry.componentVersion, entry.type, entry.payloads, response) }

                FeedEntry(
                    id = item.id,
                    createdAt = item.createdAtUtc,
                    feedType = item.feedType,
                    cardView = cardViewComponents,
                    extendedView = extendedViewComponents
                )
            }

            feedEntry?.let {
                validItems.add(it)
            }
        }

        var feedItems : FeedV2? = null

        val buckets = mutableListOf<FeedEntry>()
        val olderBucket = mutableListOf<FeedEntry>()

        // Entries are ordered by SortingComparator(3) before bucketing, so both buckets keep that
        // order.
        validItems.sortedWith(SortingComparator(3)).forEach { feedEntry ->
            try {
                // A null createdAt becomes the text "null" here before the UTC suffix is applied
                // and the result is parsed.
                val parsedTimeStamp = InstantWrapper.parse(FeedTimeFormatter.ensureUtcSuffix(feedEntry.createdAt?.format(LocalDateTime.Formats.ISO).toString()))
                // The current time is read again for each entry, not once for the whole loop.
                val now = InstantWrapper(instant = Clock.systemUTC().instant())
                val durationFromNow = DurationUtil.durationBetween(parsedTimeStamp, now, TimeUnitCompanion.DEFAULT_UNIT)

                // The age is measured in TimeUnitCompanion.DEFAULT_UNIT. An amount of 2 goes to
                // buckets, while 3 or more goes to olderBucket.
                if (durationFromNow.amount() < 3) {
                    buckets.add(feedEntry)
                } else {
                    // anything older than that goes into the older bucket
                    olderBucket.add(feedEntry)
                }

            }
            catch (e : IllegalArgumentException){
                println("sortFeedItems: failed to parse feed item timestamp - $e")
            }
        }

        feedItems = FeedV2(buckets, olderBucket)

        return feedItems

    }

    /**
     * If the diff is missing or carries the same hash as the given layout, the given layout is
     * used unchanged and nothing is written to the cache.
     */
    suspend fun mergeLayout(
        layout: FeedRootLayout,
        response: FeedResponse
    ) : FeedV2  {

        val feedLayout = layout

        val remoteDiffLayout = remoteSource.getFeedDiff(feedLayout.crc32Hash)

        val remoteDiff = remoteDiffLayout.data
        if(remoteDiff != null) {

            if (remoteDiff.newCrc32HashOfAllLayouts != feedLayout.crc32Hash) {
                // remote layout is different from local layout, let's patch it and save it to cache then map it to UI
                var updatedDiff = remoteDiffLayout.data
                if(updatedDiff == null){
                    updatedDiff = FeedDiff("", emptyList(), emptyList())
                }

                val updatedLayouts = buildList {

                    // Surviving old layouts keep their order, and new or modified ones replace a
                    // same-type entry in place or are appended. For example, old [A,B,C] with
                    // deleted [B] and new [C',D] gives [A,C',D].
                    val deleteTypes = updatedDiff.deletedLayouts.map { it.feedType }

                    feedLayout.feedLayouts?.filter { it.feedType !in deleteTypes }?.forEach { old ->
                        add(old)
                    }

                    updatedDiff.newOrModifiedFeedLayouts.forEach { new ->
                        val index = indexOfFirst { it.feedType == new.feedType }
                        if (index == -1) add(new) else set(index, new)
                    }
                }

                // The stored layout carries the diff's new hash, so the next diff request is made
                // against the patched version.
                val layoutToCache = FeedRootLayout(
                    crc32Hash = updatedDiff.newCrc32HashOfAllLayouts,
                    feedLayouts = updatedLayouts
                )

                // This overwrites the same persistent key that loadFeedLayout reads.
                CacheHelper.putCached(
                    storage,
                    StorageMode.Persistent,
                    "feed_layout_Cache_Key",
                    layoutToCache,
                    FeedRootLayout::class
                )

                return partitionFeedItems(layoutToCache , response)
            }
        }
        return partitionFeedItems(layout, response)
    }

    suspend fun loadFeedLayout(feedId : String) : FeedV2 {

        val remoteItemsResponse = remoteSource.getFeedItems()
        val feedLayout = storage.getCache<FeedRootLayout>(StorageMode.Persistent, "feed_layout_Cache_Key", FeedRootLayout::class)

        val cachedLayout = feedLayout?.value
        val feedResponse = remoteItemsResponse.data

        // The items response is checked first, so a missing item payload yields an empty feed even
        // when a layout is cached.
        if(feedResponse == null){
            return FeedV2()
        }
        else if(cachedLayout ==null) {
            return cacheFeedLayout(feedResponse)
        }
        else{
            return mergeLayout(cachedLayout, feedResponse)
        }

    }

    /**
     * Partitioning runs even if the fetched layout data is null, in which case every item is
     * dropped and both buckets are empty. The layout is cached only when it is non-null.
     */
    suspend fun cacheFeedLayout(response: FeedResponse): FeedV2 {

        // If this is the first time we're saving the layout.
        val remoteLayout = remoteSource.getFeedLayout()
        val sortedItems =  partitionFeedItems(remoteLayout.data, response)

        remoteLayout.data?.let {
            CacheHelper.putCached(
                storage,
                StorageMode.Persistent,
                "feed_layout_Cache_Key",
                it,
                FeedRootLayout::class
            )
        }

        return sortedItems
    }
}
