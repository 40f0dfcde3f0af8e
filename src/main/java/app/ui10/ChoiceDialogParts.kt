/*
 * Supplies the confirm button and the option list of a colour choice dialog, and the two share one
 * MutableState<Color> that holds the pending pick. ChoiceOptions writes the tapped colour into
 * that state and marks the row whose colour equals it. ChoiceConfirmButton reads the state only
 * when it is tapped and passes that colour to onChoice.
 */
package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The confirm button of [ChoiceDialog]: hands the pending colour to [onChoice]. */
@Composable
fun ChoiceConfirmButton(onChoice: (Color) -> Unit, pendingChoice: MutableState<Color>) {
    // The state is read at click time, so the colour sent is the one last picked in ChoiceOptions,
    // not the one held when the button was composed.
    TextButton(onClick = { onChoice(pendingChoice.value) }) {
        Text(stringResource(android.R.string.ok))
    }
}

/** The colours of [options] as a radio list; picking one makes it the [pendingChoice]. */
@Composable
fun ChoiceOptions(options: List<*>, pendingChoice: MutableState<Color>) {
    Column {
        // Entries that are not a Color are dropped, so a list holding no colours renders an empty
        // column.
        options.filterIsInstance<Color>().forEach { color ->
            val selected = color == pendingChoice.value
            // The whole row and its radio button both set the same state, so a tap anywhere on the
            // row selects that colour.
            Row(
                modifier = Modifier.selectable(selected = selected, onClick = { pendingChoice.value = color }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = { pendingChoice.value = color })
                Box(Modifier.size(24.dp).background(color))
            }
        }
    }
}
