/*
 * Stacks a section title over a linear progress bar for the setup, drawn only when there is
 * progress to show.
 */
package app.ui.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.setup.ProgressState

/** The heading over a list, with the setup progress bar under it where there is one. */
@Composable
fun SectionHeader(title: String, progressState: ProgressState?) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        app.ui10.SectionHeader(text = title)
        // The bar appears only for a non-null state with at least one segment, which also keeps
        // the division from dividing by zero; e.g. progress 2 of 4 segments fills it to 0.5.
        if (progressState != null && progressState.numberOfSegments > 0) {
            LinearProgressIndicator(
                progress = { progressState.progress.toFloat() / progressState.numberOfSegments },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
        }
    }
}
