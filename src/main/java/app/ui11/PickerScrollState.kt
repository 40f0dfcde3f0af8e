package app.ui11

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The scroll state of a wheel picker's list. */
class PickerScrollState(val listState: LazyListState)

/**
 * A picker's scroll state: [onLayout] hears the first visible item and its offset as the list
 * moves, [onSelected] the item the list stops on.
 */
@Composable
fun rememberPickerScrollState(
    onSelected: (Int, Int) -> Unit,
    onLayout: (Int, Int) -> Unit,
): PickerScrollState {
    val listState = rememberLazyListState()
    val selected by rememberUpdatedState(onSelected)
    val layout by rememberUpdatedState(onLayout)
    LaunchedEffect(listState) {
        snapshotFlow { Triple(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset, listState.isScrollInProgress) }
            .distinctUntilChanged()
            .collectLatest { (index, offset, scrolling) ->
                layout(index, offset)
                if (!scrolling) selected(index, offset)
            }
    }
    return remember(listState) { PickerScrollState(listState) }
}

private operator fun <T> androidx.compose.runtime.State<T>.getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): T = value

/** The local date and time of [instant] in the device's time zone. */
fun localDateTimeOf(instant: Instant): LocalDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())
