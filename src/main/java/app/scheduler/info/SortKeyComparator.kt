package app.scheduler.info

import feed.entity.FeedItemResponseDetailDto

/** Sort orders chosen by kind; kind 11 = feed items, newest timestamp first (ISO strings sort by time). */
class SortKeyComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        11 -> compareValues((b as FeedItemResponseDetailDto).timestamp, (a as FeedItemResponseDetailDto).timestamp)
        else -> 0
    }
}
