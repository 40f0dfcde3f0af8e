package lazylayout

/** What an animated scroll of a paged list reads and moves. */
interface AnimateScrollScope {
    fun getCount(): Int

    fun getLeadingIndex(): Int

    fun getOffset(): Int

    fun getDepth(): Int

    fun updateProgress(progress: Int, buffer: Int)

    fun computeOffset(value: Int): Float
}

/** Keeps the range of items near the current one. */
class ItemRangeTracker(var value: Int = 0) {
    fun update(index: Int) {
        value = index
    }
}
