package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.analytics.AnalyticsTracker
import app.appliance.model.CalneTec
import app.appliance.snapshot.ApplianceSnapshot
import app.ui11.composeInline
import localization.Localizer
import notifications.Notifier
import repository.ApplianceRepository

/** Appliance screens, in the compiled form that hand-compiled screens call (with their composer). */
object ApplianceScreens {
    /**
     * An appliance's screen: its [name] and, where there is one, its snapshot's id; a tap on the name hands the
     * appliance's [info] and the [snapshot] to [onEvent].
     */
    @JvmStatic
    fun applianceScreen(
        tracker: AnalyticsTracker,
        snapshot: ApplianceSnapshot?,
        name: String,
        repository: ApplianceRepository,
        notifier: Notifier,
        localizer: Localizer,
        info: CalneTec,
        onEvent: (Any?, Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            Column {
                TextButton(onClick = { onEvent(info, snapshot) }) { Text(name) }
                snapshot?.id?.let { Text(it) }
            }
        }
    }
}
