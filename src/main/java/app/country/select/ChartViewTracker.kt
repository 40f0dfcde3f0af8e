/*
 * Acts as a parameterless click callback that copies one chart's selection into a set of Compose
 * states and then reports the interaction. Each invoke first writes the loading, title, index,
 * mode, enabled, selected value, sensor type and period states. Only after that does it resolve a
 * TrackingDispatcher from the Koin root scope. It then logs a screen view and sends a chart event
 * carrying the appliance model, the sensor type and the time dimension.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.country.select

import org.koin.core.registry.ScopeRegistry
import app.ac.commands.ProfileViewModel
import app.analytics.AnalyticsEvent
import app.api.Keys
import app.appliance.model.Appliance
import app.card.CardColor
import app.common.KoinAccess
import app.common.formatTimeLabel
import app.connectivity2.ResourceStrings
import app.connectivity2.TrackingDispatcher
import app.tracking.attachApplianceDetails
import app.tracking.logScreenView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt
import wellbeing.LineStyle
import wellbeing.Period
import wellbeing.SensorSample
import wellbeing.SensorType
import wellbeing.SensorValue

class ChartViewTracker(
    private val context: ProfileViewModel,
    private val period: Period,
    private val entries2: List<SensorSample>?,
    private val index: Int,
    private val mode: CardColor,
    private val status: SensorValue,
    private val entries: List<SensorSample>?,
    private val chartType: SensorType,
    private val model: Appliance,
    private val loadingState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val indexHolder: MutableIntState,
    private val modeState: MutableState<Any?>,
    private val enabledState: MutableState<Any?>,
    private val selectedIndexState: MutableState<Any?>,
    private val typeState: MutableState<Any?>,
    private val periodState: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        loadingState.value = -1
        val sample = entries2?.lastOrNull()
        // The title comes from the newest sample of entries2; with a null or empty list the sample
        // is null and formatTimeLabel receives null.
        val title = formatTimeLabel(context, period, sample, true)
        titleState.value = title
        indexHolder.intValue = index
        modeState.value = mode
        // Only a Normal line style enables the chart; any other style stores false.
        val enabled = status.lineStyle == LineStyle.Normal
        enabledState.value = enabled
        val sample2 = entries?.lastOrNull()
        // The selected value is the newest sample of entries rounded to the nearest Int, so 41.6
        // becomes 42; a null or empty list yields (-1.0f).roundToInt(), which is -1.
        val selectedIndex = if (entries != null && sample2 != null) {
            sample2.value().roundToInt()
        } else (-1.0f).roundToInt()
        selectedIndexState.value = selectedIndex
        typeState.value = chartType
        periodState.value = period

        // Resolved from the root scope of the global dependency container
        val map = (KoinAccess.koinApplication().d as ScopeRegistry).rootScope.get<TrackingDispatcher>(
            TrackingDispatcher::class,
            null,
            null
        ) as TrackingDispatcher
        logScreenView(AnalyticsEvent(6, "screen_view", null), "NerdView.")
        // Day maps to the days label, Month to the months label, and every other period to the
        // hours label.
        val dimension = when (period) {
            Period.Day -> ResourceStrings.getString(Keys.keyOf("AirDimension_Days"))
            Period.Month -> ResourceStrings.getString(Keys.keyOf("AirDimension_Months"))
            else -> ResourceStrings.getString(Keys.keyOf("AirDimension_Hours"))
        }
        // A missing model code is sent as an empty APPLIANCE_MODEL value, so the key is always
        // present.
        val applianceCode = model.calneTec()?.modelCode
        val event = AnalyticsEvent(
            4,
            "NerdView_Chart_[applianceCode]",
            mutableMapOf(
                "APPLIANCE_MODEL" to (applianceCode ?: ""),
                "CHART_INTERACTION" to chartType.toString(),
                "CHART_TIMELINE" to dimension
            )
        )
        attachApplianceDetails(event, model)
        map.sendEvent(event)
    }
}
