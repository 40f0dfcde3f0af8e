/*
 * Holds card and floorplan composables plus small byte and list utilities. InfoCard stacks an
 * icon, the title, the description and the model's action, which is shown as a one-item tag list
 * whose click goes to the handler passed in. FloorplanPreview collects the model's state flow and
 * hands the drawer the current value, and the overlay the State itself. writeIntLE and readIntLE
 * use the same four-byte little-endian layout, so reading at an offset returns what was written
 * there. listsMatch compares two lists of pairs by their formatted components.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.cards.CardAction
import app.cards.InfoCardModel
import app.floorplan.FloorplanModel
import theme.AppTheme
import app.ui11.Formatters
import resources.Drawables as IconKeys
import app.ui11.ImageResources
import app.ui11.MapScreenPreviews as MapScreens
import app.ui11.UiListUtils
import app.values.ValuePair
import app.ui10.SizedIcons as IconView

object UiHelpers {
    @Composable
    fun InfoCard(model: InfoCardModel, onClick: () -> Unit) {
        Column(Modifier) {
            IconView.SizedIcon(
                Modifier.padding(top = AppTheme.defaults.spacing.small()),
                AppTheme.defaults.spacing.iconSize(),
                ImageResources.painter(IconKeys.byName("iconLocation")),
                null,
                AppTheme.colors().icon()
            )
            Text(
                text = model.title,
                modifier = Modifier.padding(vertical = AppTheme.defaults.spacing.extraSmall()),
                color = AppTheme.colors().text(),
                style = AppTheme.defaults.typography.title()
            )
            Text(
                text = model.description,
                modifier = Modifier.padding(bottom = AppTheme.defaults.spacing.medium()),
                color = AppTheme.colors().text(),
                style = AppTheme.defaults.typography.body()
            )
            val action = model.action
            // The card's action is shown with this card's click handler attached.
            val items = listOf(CardAction(action.id, action.icon, action.label, action.style, onClick))
            UiListUtils.ShowTagList(
                items,
            )
        }
    }


    @Composable
    fun FloorplanPreview(
        model: FloorplanModel
    ) {
        val state = model.state.collectAsState()
        // The drawing receives the value read here, while the overlay lambda receives the State
        // object itself rather than that snapshot.
        MapScreens.DrawPreview(
            state.value,
            model,
            { MapScreens.PreviewOverlay(state, model) }
        )
    }


    // Writes value as four little-endian bytes starting at offset.
    fun writeIntLE(bytes: ByteArray, value: Int, offset: Int) {
        // For example, 0x01020304 at offset 0 stores the bytes 04 03 02 01. Offset through offset
        // + 3 must lie inside bytes; otherwise an ArrayIndexOutOfBoundsException is thrown,
        // possibly after some bytes are already written.
        bytes[offset] = (value and 255).toByte()
        bytes[offset + 1] = (value ushr 8 and 255).toByte()
        bytes[offset + 2] = (value ushr 16 and 255).toByte()
        bytes[offset + 3] = (value ushr 24 and 255).toByte()
    }


    // Reads four little-endian bytes starting at offset.
    fun readIntLE(offset: Int, bytes: ByteArray): Int =
        bytes[offset].toInt() and 255 or
                (bytes[offset + 1].toInt() and 255 shl 8) or
                (bytes[offset + 2].toInt() and 255 shl 16) or
                (bytes[offset + 3].toInt() and 255 shl 24)


    fun listsMatch(list: List<ValuePair>?, list2: List<ValuePair>?): Boolean {
        // A null first list matches any second list, including null.
        if (list == null) {
            return true
        }
        // Only the first list's length is walked. At each index, the pair's first and second
        // values are compared with the other list's after Formatters.format(2, ...). Any differing
        // component ends the check with false, and extra elements at the end of list2 are ignored.
        for ((index, p) in list.withIndex()) {
            val other = list2?.get(index)
            if (Formatters.format(2, p.first) !=
                other?.let { Formatters.format(2, it.first) } ||
                Formatters.format(2, p.second) !=
                Formatters.format(2, other!!.second)
            ) {

                return false
            }
        }
        return true
    }

    /**
     * An icon drawn for its [state] (app.navigation.ComposeContentLambda kind 11), in the compiled
     * form. No file gives its content: it shows its title key. (Moved here from UiHelpersCalls.kt,
     * whose @file:JvmName("UiHelpers") was the JVM class of this object.)
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DrawIconContent(state: app.icons.IconState, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        app.navigation9.showPlainDestination("DrawIconContent", null, composer, changed)
    }
}
