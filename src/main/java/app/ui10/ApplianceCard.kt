package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.nav.StatusIconStyle
import app.dispatch6.ApplianceHeroBarItem
import app.ui5.SheetPanel

/** An appliance's status card (the A5/A7 purifier's expanded view, caldatia.PurifierExpandedView). */
object ApplianceCard {
    /**
     * The purifier's sheet (app.ui5.SheetPanel): its [title] (whose visibility goes to
     * [onApplianceNameVisibilityChanged]), the [heroBarItems], the [statusText] (marked for
     * [StatusIconStyle.Error]), the [subtitle], the light of [aqiLightImageToken] and, while
     * [showCallToAction], the [callToActionTitle] that runs [onCallToActionPressed]; the
     * [errorMessages] follow, a line each.
     */
    @Composable
    fun Content(
        title: String,
        onApplianceNameVisibilityChanged: (Boolean) -> Unit,
        statusText: String,
        isError: StatusIconStyle,
        subtitle: String,
        aqiLightImageToken: String,
        errorMessages: List<Any?>,
        showCallToAction: Boolean,
        callToActionTitle: String,
        onCallToActionPressed: () -> Unit,
        heroBarItems: List<ApplianceHeroBarItem>,
    ) {
        Column(Modifier.fillMaxWidth()) {
            SheetPanel(
                applianceName = title,
                onApplianceNameVisibility = onApplianceNameVisibilityChanged,
                pm25Description = statusText,
                statusStyle = isError,
                primaryText = subtitle,
                aqiLightKey = aqiLightImageToken,
                items = errorMessages,
                showStatusTooltip = showCallToAction,
                statusTooltipText = callToActionTitle,
                tooltipData = onCallToActionPressed,
                statusBarItems = heroBarItems,
            )
            errorMessages.filterIsInstance<String>().filter { it.isNotEmpty() }.forEach {
                Text(it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
        }
    }
}
