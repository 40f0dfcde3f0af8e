package pager

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Remeasurement
import lazylayout.ItemRangeTracker

/** A page laid out on screen: its [index] and its [offset] from the start. */
data class VisiblePage(val index: Int, val offset: Int)

/** How the pages are laid out: the [spacing] between them. */
data class PageLayout(val spacing: Int = 0)

/** The pages laid out now. */
data class PagerLayoutInfo(val visiblePages: List<VisiblePage> = emptyList())

/** Where a pager stands: its page, the range near it, the fraction of a page it is moved by, and the key of the page. */
class PagerScrollPosition {
    val currentPageState: MutableIntState = mutableIntStateOf(0)
    val nearestRange: ItemRangeTracker = ItemRangeTracker()
    val offsetFractionState: MutableFloatState = mutableFloatStateOf(0f)
    var lastKnownKey: Any? = null
}

/** A pager's state: its pages, layout, position and sizes. */
class PagerController(private val pageCount: Int, private val pageSize: Int) {
    val scrollPosition = PagerScrollPosition()
    val layoutState: MutableState<PageLayout> = mutableStateOf(PageLayout())
    val remeasurementState: MutableState<Remeasurement?> = mutableStateOf(null)
    val layoutInfoState: MutableState<PagerLayoutInfo> = mutableStateOf(PagerLayoutInfo())

    fun pageCount(): Int = pageCount

    fun pageSize(): Int = pageSize

    fun pageSizeWithSpacing(): Int = pageSize + layoutState.value.spacing

    fun layoutInfo(): PagerLayoutInfo = layoutInfoState.value

    fun currentPage(): Int = scrollPosition.currentPageState.intValue

    val firstVisiblePage: Int get() = layoutInfo().visiblePages.firstOrNull()?.index ?: currentPage()

    val firstVisiblePageOffset: Int get() = layoutInfo().visiblePages.firstOrNull()?.offset ?: 0
}

/** Sets the value of a state that is a MutableIntState. */
fun IntState.setIntValue(value: Int) {
    (this as MutableIntState).intValue = value
}

/** Sets the value of a state that is a MutableFloatState. */
fun FloatState.setFloatValue(value: Float) {
    (this as MutableFloatState).floatValue = value
}

fun FloatState.getFloatValue(): Float = floatValue
