/*
 * Builds a scrolling picker list and the hour entries shown in it. renderItemList copies the items
 * into its own state and hands index callbacks to the picker scroll state. It also announces each
 * newly selected item's name to accessibility services. hourItem, hourItemFromMillis and
 * createTimeItem each fetch a DurationFormatter from the Koin root scope on every call and turn an
 * hour value into a TimeItem.
 */
package app.ui11

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import components.ServiceLocator
import design.pickerGestures
import app.device.DurationFormatter
import app.device.DurationStyle as UnitStyle
import formatting.formatDuration
import formatting.formatTime
import kotlinx.datetime.LocalDateTime
import modifiers.fadingEdges
import org.koin.compose.koinInject
import picker.PickerState
import timepicker.TimeItem
import units.DurationUnitType
import java.util.regex.Pattern
import org.koin.core.registry.ScopeRegistry
import app.util.currentInstant

/**
 * Rows come from visibleItems, a snapshot of expanded that the LaunchedEffect refreshes whenever
 * items changes. As a result, the list is empty on the first frame and is replaced as a whole on
 * each update.
 */
@Composable
fun <T> renderItemList(
    modifier: Modifier = Modifier,
    state: PickerState = koinInject(),
    items: List<T>,
    itemKey: (T) -> Any,
    itemName: (T) -> String,
    hint: (Int, T) -> Unit = { _, _ -> },
    layout: (Int, T, Int) -> Unit = { _, _, _ -> },
    color: @Composable (T) -> Unit
) {
    val context = LocalContext.current
    val expanded = remember { mutableStateListOf<T>() }
    val visibleItems = remember { mutableStateOf(expanded.toList()) }
    LaunchedEffect(items) {
        expanded.clear()
        expanded.addAll(items)
        visibleItems.value = expanded.toList()
    }
    val currentValue = remember { mutableStateOf("") }
    // The first callback passes the item at index to hint, stores its name for the announcement
    // and tells the PickerState. The second callback forwards index, item and offset to layout.
    // getOrNull makes both callbacks ignore an index outside the current list.
    val scrollState = rememberPickerScrollState(
        { index: Int, _: Int ->
            visibleItems.value.getOrNull(index)?.let { item ->
                hint(index, item)
                // Writing the name restarts the announcement effect keyed on it. Selecting another
                // item with the same name leaves the key unchanged, so nothing new is announced.
                currentValue.value = itemName(item)
                state.onItemSelected(index)
            }
        },
        { index: Int, offset: Int ->
            visibleItems.value.getOrNull(index)?.let { item -> layout(index, item, offset) }
        }
    )
    // Announces the newly selected item to accessibility services
    LaunchedEffect(currentValue.value) {
        val accessibilityManager = context.getSystemService(AccessibilityManager::class.java)
        // The empty check skips the initial value, and nothing is sent unless a manager exists and
        // is enabled.
        if (currentValue.value.isNotEmpty() && accessibilityManager?.isEnabled == true) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(currentValue.value)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }
    Column(
        modifier = modifier.semantics {},
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().fadingEdges(scrollState).pickerGestures(scrollState),
            state = scrollState.listState,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            // itemKey must return a distinct key for every item, because LazyColumn rejects
            // duplicate keys.
            items(visibleItems.value, key = itemKey) { item ->
                color(item)
            }
        }
    }
}

fun applyAlpha(modifier: Modifier, f: Float): Modifier {
    // One means no change, which skips adding a graphics layer. Any other value is applied
    // as the content's alpha.
    return if (f != 1f) modifier.graphicsLayer(alpha = f) else modifier
}

fun hourItem(hours: Int): TimeItem {
    // The hour count is formatted with HOUR as both unit arguments in abbreviated style. The
    // result's value and unit become the item's text parts.
    val formatter = (ServiceLocator.current().koin as ScopeRegistry).rootScope.get<DurationFormatter>(DurationFormatter::class, null, null)
    val unit = DurationUnitType.HOUR
    val formatted = formatDuration(formatter, hours, unit, unit, UnitStyle.Abbreviated)
    return TimeItem(hours, formatted.value, formatted.unit)
}

/**
 * This works like hourItem but takes a Long. The value is formatted with HOUR as its unit and
 * narrowed with toInt for the item's number.
 */
fun hourItemFromMillis(value: Long): TimeItem {
    val formatter = (ServiceLocator.current().koin as ScopeRegistry).rootScope.get<DurationFormatter>(DurationFormatter::class, null, null)
    val unit = DurationUnitType.HOUR
    val formatted = formatDuration(formatter, value, unit, unit, UnitStyle.Abbreviated)
    return TimeItem(value.toInt(), formatted.value, formatted.unit)
}

fun createTimeItem(hour: Int, position: Int = 0): TimeItem {
    val formatter = (ServiceLocator.current().koin as ScopeRegistry).rootScope.get<DurationFormatter>(DurationFormatter::class, null, null)
    val now = localDateTimeOf(currentInstant())
    // Hours from 24 on are mapped back into the day
    val hourOfDay = hour.takeIf { it < 24 } ?: (hour - 24)
    // LocalDateTime accepts hours 0 to 23, so hour must lie in 0 to 47 for the mapping above to
    // produce a valid hour. Today's date and the current minute are kept with seconds at zero. The
    // formatter decides whether the text uses a 12-hour clock.
    val text = formatTime(
        formatter,
        LocalDateTime(now.year, now.month, now.dayOfMonth, hourOfDay, now.minute, 0, 0)
    )
    // A case-insensitive whole-word AM or PM match selects 12-hour handling. For hour 13 and text
    // "1:00 PM", the item gets 1, "1" and period "PM". If the text has no space, the whole text
    // becomes the period, and a non-numeric start gives 0.
    return if (Pattern.compile("(?i)\\b(?:AM|PM)\\b").matcher(text).find()) {
        // 12-hour format: the hour comes before ':' and the AM/PM marker after the space
        val hour12 = text.substringBefore(':').toIntOrNull() ?: 0
        TimeItem(hour12, hour12.toString(), period = text.substringAfter(" ", text), position = position)
    } else {
        // With 24-hour text the item keeps the hour as passed in, not hourOfDay, so an input of 25
        // stays 25.
        TimeItem(hour, hour.toString(), position = position)
    }
}
