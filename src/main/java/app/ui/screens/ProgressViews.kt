package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.progress.ProgressActions
import app.progress.ProgressState
import app.ui11.composeInline
import localization.Localizer

/** The progress screen's body and footer, in the form in which the written-out screen bodies call them. */
object ProgressViews {
    /** The progress of the running work. */
    fun content(localizer: Localizer, state: ProgressState, actions: ProgressActions, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }

    /** The footer under the progress; it has no content of its own yet. */
    fun footer(localizer: Localizer, composer: Composer, changed: Int) = Unit
}
