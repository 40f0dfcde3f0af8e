/*
 * Writes one numbered line per visible cleaning area, each being the resolver's "Zone_Tag" text
 * with the position as its argument.
 */
package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cleaning.CleaningArea
import app.connectivity2.LabelResolver

/** The tags of a robot's zones: one line per visible zone. */
@Composable
fun ZoneTagList(list: List<CleaningArea>) {
    val resolver = remember { LabelResolver() }
    Column(modifier = Modifier.padding(8.dp)) {
        // Numbers follow positions after filtering: of three areas with the second hidden, the
        // lines get 1 and 2.
        list.filter { it.visibility.isVisible() }.forEachIndexed { index, _ ->
            Text(text = resolver.text("Zone_Tag", (index + 1).toString()))
        }
    }
}
