package helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alerts.AlertEntry
import appliance.ApplianceItemData
import kotlin.jvm.functions.Function1
import labels.Labels

/** Care screen parts called with an explicit composer. */
object CareScreen {

    /**
     * The appliance's alert banner: the alerts of its status model, only the first one unless
     * [expanded]. A tap on an alert hands that [AlertEntry] to [onAction]. No alerts, no banner.
     */
    @JvmStatic
    fun renderBanner(
        expanded: Boolean,
        appliance: ApplianceItemData,
        onAction: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) = compose(composer, changed) {
        Banner(expanded, appliance.statusModel().statuses, onAction)
    }

    @Composable
    private fun Banner(expanded: Boolean, alerts: List<AlertEntry>, onAction: Function1<Any?, Any?>) {
        if (alerts.isEmpty()) return
        val shown = if (expanded) alerts else alerts.take(1)
        Surface(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                shown.forEach { alert ->
                    // The alarm's name is its label key.
                    Text(
                        text = Labels.forKey(alert.alarmType.name),
                        modifier = Modifier.fillMaxWidth().clickable { onAction.invoke(alert) }.padding(vertical = 4.dp),
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
