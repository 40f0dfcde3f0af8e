package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import app.display.mode.PowerModeSetting

/** How a [Panel] places its list, its bottom sheet and its side content. */
interface PanelLayout {
    @Composable
    fun Content(
        modifier: Modifier,
        sideBySide: Boolean,
        side: (@Composable () -> Unit)?,
        list: @Composable () -> Unit,
        sheet: @Composable () -> Unit,
    )
}

/**
 * The list fills the panel above the sheet; side by side (landscape with a handle), the side
 * content stands to the right of list and sheet.
 */
object DefaultPanelLayout : PanelLayout {
    @Composable
    override fun Content(
        modifier: Modifier,
        sideBySide: Boolean,
        side: (@Composable () -> Unit)?,
        list: @Composable () -> Unit,
        sheet: @Composable () -> Unit,
    ) {
        if (sideBySide) {
            Row(Modifier.fillMaxSize()) {
                Column(Modifier.weight(1f)) {
                    Box(Modifier.weight(1f)) { list() }
                    sheet()
                }
                side?.invoke()
            }
        } else {
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f)) { list() }
                sheet()
            }
        }
    }
}

/** The background colour of this power mode, read from the theme. */
@Composable
fun PowerModeSetting.color(): Color = Color(getBackgroundColor(currentComposer).toULong())
