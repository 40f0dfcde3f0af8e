package app.settings.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver

/** The settings part of the recalibration panel: the reasons to recalibrate (RecalibrateContentLambda's text variant). */
class RecalibrateActions(private val labels: LabelResolver) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = { RecalibrateContentLambda(1) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
