package statuscards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.internal.MelroZaModel
import labels.Labels

/**
 * The status item of the appliance screen's list, in compiled form; [kind] 19 with the status
 * model [model]: the appliance's name and its run state (under its entry's name as label key).
 */
class StatusContent(val kind: Int, val model: Any?) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer, (changed as Number).toInt()) {
            when (kind) {
                19 -> {
                    val status = model as MelroZaModel
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(status.getApplianceName())
                        Text(Labels.forKey(status.getOperatingState().status.name), Modifier.padding(top = 4.dp))
                    }
                }
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
