/*
 * Draws a pick-one list for a Compose host that calls it as a plain Function2 of Composer and
 * changed flags. invoke hands both straight to a composable lambda that runs Content. Content
 * reads and writes the shared selectedIndex state, which the caller owns and reads the pick back
 * from.
 */
package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import presentation.SectionEntry

/**
 * The save dialog's entries (a composable lambda object in its compiled form; kind 26, the only one
 * built): one row per entry, the one at [selectedIndex] picked; a tap picks its row.
 */
class EntriesContent(private val kind: Int, private val entries: List<SectionEntry>, private val selectedIndex: MutableIntState) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { Content() }

    /**
     * A composable lambda compiles to a function of the Composer and changed flags, which is what
     * makes this cast line up.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        Column {
            // A tap writes intValue, and each row that read it recomposes: with index 1 picked, a
            // tap on the third row moves the mark from the second button to the third.
            entries.forEachIndexed { index, entry ->
                Row(
                    Modifier.fillMaxWidth().clickable { selectedIndex.intValue = index }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null so the row's clickable takes the tap; an index outside the
                    // list, such as -1, leaves every button off.
                    RadioButton(selected = selectedIndex.intValue == index, onClick = null)
                    Text(entry.label, modifier = Modifier.padding(start = 12.dp))
                }
            }
        }
    }
}
