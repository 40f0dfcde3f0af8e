package wheelpicker

/**
 * The index of the item a wheel picker shows in its middle slot when the wheel is scrolled by
 * [offset] pixels from [selectedIndex]; see [indexForOffset]. The picker's lambdas reach it by
 * these names.
 */
fun selectedIndexForOffset(list: List<*>, selectedIndex: Int, offset: Float, itemHeight: Float): Int =
    indexForOffset(list, selectedIndex, offset, itemHeight)


/**
 * The same index for lambdas that hold the selected item rather than its index: the item's place
 * in [list] (the first slot when the list lacks it) is where the wheel starts.
 */
fun selectedIndexForOffset(list: List<*>, selected: Any?, offset: Float, itemHeight: Float): Int =
    indexForOffset(list, list.indexOf(selected).coerceAtLeast(0), offset, itemHeight)
