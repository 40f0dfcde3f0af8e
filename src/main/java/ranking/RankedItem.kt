package ranking

/** An item of a list that is ordered by its [rank]. */
interface RankedItem {
    val rank: Any?
}
