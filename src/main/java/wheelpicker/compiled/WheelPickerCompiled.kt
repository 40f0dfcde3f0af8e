@file:JvmName("WheelPickerKt")

package wheelpicker.compiled

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import wheelpicker.WheelPicker

/**
 * [WheelPicker] (wheelpicker/WheelPickerKt.kt) under a JVM name and with parameters that Java can
 * call in compiled form (app.settings.actions.PageContentLambda): the divider colour comes as the
 * packed value of a Color, since a Color parameter would mangle the method's name.
 */
@Composable
fun <T> wheelPicker(
    modifier: Modifier,
    labelOf: (T) -> String,
    value: T,
    onValueChange: (T, Int) -> Unit,
    dividerColor: Long,
    list: List<T>,
    itemsContentDescription: List<String>,
    showFallbackLabels: Boolean,
    fallbackLabelOf: ((T) -> String)?,
    enabled: Boolean = true,
) {
    WheelPicker(
        modifier = modifier,
        labelOf = labelOf,
        value = value,
        onValueChange = onValueChange,
        dividerColor = Color(dividerColor.toULong()),
        list = list,
        itemsContentDescription = itemsContentDescription,
        showFallbackLabels = showFallbackLabels,
        fallbackLabelOf = fallbackLabelOf,
        enabled = enabled,
    )
}
