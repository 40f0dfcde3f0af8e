package app.ui.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kinds of setting row the map editor's sheet draws; only the plain one is used. */
enum class SettingItemType {
    Default,
}

/** How a setting row of the map editor's sheet is drawn: its [type]. */
data class SettingItemStyle(val type: SettingItemType)

/**
 * One setting row of the map editor's sheet (app.editor2.ApplianceContentComposable): [content]
 * across the full width, [modifier] setting its spacing to the next row.
 */
@Composable
fun SettingItem(
    modifier: Modifier = Modifier,
    style: SettingItemStyle,
    content: @Composable () -> Unit,
) {
    when (style.type) {
        SettingItemType.Default -> Column(modifier = modifier.fillMaxWidth()) { content() }
    }
}
