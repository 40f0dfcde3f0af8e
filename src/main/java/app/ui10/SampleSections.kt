/*
 * Small Material 3 composables for detail and sample screens: headers, notes, a footer, tile
 * headers and a row of labelled values. Each one draws only from its arguments and keeps no state
 * between compositions. Type and colours come from MaterialTheme, except that the value row's text
 * colour is chosen from the ContentColor value its caller passes.
 */
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.tiles.TileHeader
import app.values.LabelPosition
import app.values.ValueItems
import app.progress.MaterialTheme as ContentColor

/** The header of a detail: its icon, title and subtitle. */
@Composable
fun DetailsHeader(icon: Int, title: String, subtitle: String?) {
    // Centring vertically keeps the 40 dp icon level with the text column, whether that column
    // holds the title alone or the title and a subtitle.
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // With a null content description, screen readers skip the icon and read only the title
        // and subtitle.
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}

/** A note with its icon; drawn only when not [hidden], in the error colour when a [warning]. */
@Composable
fun InfoNote(hidden: Boolean, warning: Boolean, icon: Int, text: String) {
    // Returning before any layout means a hidden note takes up no space at all.
    if (hidden) return
    // Color.Unspecified makes Text fall back to its style or the surrounding content colour, so a
    // note that is not a warning keeps the usual text colour.
    val color = if (warning) MaterialTheme.colorScheme.error else Color.Unspecified
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Text(text = text, color = color, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(start = 8.dp))
    }
}

/** The footer under the samples. */
@Composable
fun SampleFooter() {
    Text(
        text = "",
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** A tile's header: its title and the text under it. */
@Composable
fun TileHeaderView(header: TileHeader) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = header.title, style = MaterialTheme.typography.titleMedium)
        header.subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/** A row of values, each with its label above or below it, read as the item's description. */
@Composable
fun ValueRow(modifier: Modifier = Modifier, labelPosition: LabelPosition, color: ContentColor, values: ValueItems) {
    // The when has no else branch, so it must cover every ContentColor value. Adding a value there
    // stops this from compiling until it gets a branch here.
    val textColor = when (color) {
        ContentColor.OnSurface -> MaterialTheme.colorScheme.onSurface
        ContentColor.OnBackground -> MaterialTheme.colorScheme.onBackground
    }
    // SpaceEvenly leaves equal gaps before, between and after the items across the full width.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        for (item in values.items) {
            // clearAndSetSemantics replaces the semantics of the texts inside, so a screen reader
            // hears one description per item: the item's own contentDescription, or else its label
            // and value joined by a comma. For example, label "Temp" and value "40" are read as
            // "Temp, 40".
            Column(
                modifier = Modifier.clearAndSetSemantics { contentDescription = item.contentDescription ?: "${item.label}, ${item.value}" },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label is drawn above the value only for TOP and below it only for BOTTOM, so
                // any other position shows the value without its label.
                if (labelPosition == LabelPosition.TOP) Text(text = item.label, color = textColor, style = MaterialTheme.typography.bodySmall)
                Text(text = item.value, color = textColor, style = MaterialTheme.typography.titleLarge)
                if (labelPosition == LabelPosition.BOTTOM) Text(text = item.label, color = textColor, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** The heading over a section, given as its [title] (the form of [SectionHeader] some screens call). */
@Composable
fun SectionHeader(modifier: Modifier = Modifier, title: String) {
    // The named argument text selects the other SectionHeader overload, so this call does not
    // recurse into itself.
    SectionHeader(modifier = modifier, text = title)
}
