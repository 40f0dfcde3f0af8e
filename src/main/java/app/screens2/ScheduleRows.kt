/*
 * Draws one row of a light schedule for callers that pass the Composer and changed flags
 * themselves: scheduleRow hands both, with a composable body, to composeInline. The row is a
 * full-width column holding a padded line (a coloured dot, a 12 dp gap and two stacked texts),
 * then an optional divider.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/** Rows of a light schedule, in compiled form. */
object ScheduleRows {
    /** A dot in the entry's [color], its [timeRange] over its [setting] text, a divider under it when [showDivider]. */
    @JvmStatic
    fun scheduleRow(modifier: Modifier, timeRange: String, setting: String, color: Color, showDivider: Boolean, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Column(modifier.fillMaxWidth()) {
                Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The dot is an empty 12 dp spacer; its background paints the entry's colour
                    // in a circle shape, so it has no content of its own.
                    Spacer(Modifier.size(12.dp).background(color, CircleShape))
                    Spacer(Modifier.width(12.dp))
                    Column {
                        Text(timeRange, style = MaterialTheme.typography.bodyLarge)
                        Text(setting, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                // The divider sits in the full-width column below the padded row, so it spans the
                // whole width without the 16 dp insets.
                if (showDivider) HorizontalDivider()
            }
        }
    }
}
