package labels

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver

/**
 * A heading item of the appliance screen's list, in compiled form; [kind] 5: the load guides'
 * heading (the load guide title, as the dishwasher's view mapper names it).
 */
class LabelContent(val labels: LabelResolver, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer, (changed as Number).toInt()) {
            when (kind) {
                5 -> Text(labels.label("LoadGuide_Title"), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
