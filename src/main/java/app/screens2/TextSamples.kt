package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The text styles sample ([textSamples] in its compiled form), for composable callers. */
@Composable
fun textSamples() {
    textSamples(0, currentComposer)
}
