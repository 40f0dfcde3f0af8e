package wheelpicker

/**
 * The index of the item a wheel picker shows in its middle slot when the wheel is scrolled by
 * [offset] pixels from [selectedIndex]; see [indexForOffset]. The picker's lambdas reach it by
 * these names.
 */
fun selectedIndexForOffset(list: List<*>, selectedIndex: Int, offset: Float, itemHeight: Float): Int =
    indexForOffset(list, selectedIndex, offset, itemHeight)

