package sections

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.analytics.AnalyticsTracker
import app.ui11.composeInline
import localization.Localizer

/**
 * A panel's section content (app/device/ui/ApplianceComposable.kt, kind 20), a composable lambda object: one row
 * per item of [items] of the appliance [applianceId].
 */
class SectionContent(
    private val items: List<*>,
    private val localizer: Localizer,
    private val tracker: AnalyticsTracker,
    private val applianceId: String,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Column { items.forEach { Text(it.toString()) } }
        }
    }
}
