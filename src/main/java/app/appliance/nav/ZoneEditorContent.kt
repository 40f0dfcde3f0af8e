/*
 * Draws an expandable block of voice instructions: a tappable header with the title and a chevron,
 * and the instruction lines below it only while expanded. It holds no state of its own, so the
 * caller must update isExpanded and rotation from onToggle.
 */
package app.appliance.nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.navigation12.VoiceProviderInstruction

/**
 * An expandable block of voice instructions: its title with a chevron turned by [rotation]; a tap
 * toggles it ([onToggle]); while [isExpanded] its lines show below.
 */
@Composable
fun ZoneEditorContent(
    content: VoiceProviderInstruction,
    onToggle: (Boolean) -> Unit,
    isExpanded: Boolean,
    rotation: Float,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The whole row takes the tap and passes the negated flag, so the caller gets the new
        // expanded value.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onToggle(!isExpanded) }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1 gives the title the width the icon leaves, which pushes the chevron to
            // the row's end.
            Text(modifier = Modifier.weight(1f), text = content.title, style = MaterialTheme.typography.titleMedium)
            // Rotation is in degrees: 180 turns the down arrow to point up.
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = Modifier.rotate(rotation))
        }
        // While collapsed, no lines are composed at all.
        if (isExpanded) {
            for (line in content.lines) {
                Text(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), text = line)
            }
        }
    }
}
