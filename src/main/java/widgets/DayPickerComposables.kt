@file:JvmName("DayPickerComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * dayPicker in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun dayPicker(
    modifier: androidx.compose.ui.Modifier,
    item: calendar.weekpicker.ShapeDayPickerItem,
    flag: Boolean,
    onSelect: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("dayPicker", null, composer, changed)
}
