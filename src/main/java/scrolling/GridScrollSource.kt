package scrolling

/** The scroll position of a grid as its scroll bar reads and sets it. */
interface GridScrollSource {
    fun getSpanCount(): Int
    fun getCurrentPosition(): Int
    fun setRange(start: Int, end: Int)
    fun getVerticalOffset(): Int
    fun getPositionOffset(position: Int): Float
    fun getStartIndex(): Int
}
