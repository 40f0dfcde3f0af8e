package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.connectivity2.TrackingDispatcher
import app.ui.widgets.HorizontalListItemData
import app.wellbeing.reducer.State
import app.ui11.coreState
import care.history.CareHistorySummaryViewState
import care.history.HistorySummaryViewModel
import carehistory.CareHistoryViewState
import carehistory.HistorySummaryState
import localization.Localizer
import model.HistoryEntry
import wellbeing.DrainStep

// What the history section and the drain screen of HistoryScreens read.

/** A section heading with its icon ([iconRes]) before [title]; a tap runs [onClick]. */
@Composable
fun SectionHeader(modifier: Modifier = Modifier, iconRes: Int, title: String, onClick: () -> Unit) {
    Row(modifier = modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.padding(end = 8.dp).size(24.dp))
        SectionHeader(text = title)
    }
}

/** The text of label [key], by [localizer]. */
fun translate(localizer: Localizer, key: String): String = localizer.getLabel(key)

/** Where the history screen logs its analytics events. */
class HistoryEventLog(private val dispatcher: TrackingDispatcher) {
    /** Logs [event]. */
    fun log(event: AnalyticsEvent) = dispatcher.track(event)
}

/** The analytics log of the history summary (its usage tracker). */
val HistorySummaryViewModel.cacheSource: HistoryEventLog get() = HistoryEventLog(summaryUsageTracker2)

/**
 * What the history section shows for the summary view model's [state]: nothing while it loads
 * or failed, else its summary as a card (the tree's summary carries no figures yet).
 */
fun historyViewState(state: Any?): CareHistoryViewState? {
    val viewState = state as? CareHistorySummaryViewState ?: return null
    if (viewState.isLoading || viewState.errorMessage != null || viewState.summary == null) return null
    return HistorySummaryState(title = "", metrics = ArrayList())
}

/** The first detail of a history entry: its value with its units. */
val HistoryEntry.primaryDetail: String get() = "$value $units".trim()

/** The second detail of a history entry: its spoken label. */
val HistoryEntry.secondaryDetail: String get() = label

/** A list item with [title] over [subtitles]; a tap runs [onClick]. */
fun HorizontalListItemData(title: String?, subtitles: List<String>?, onClick: () -> Unit): HorizontalListItemData =
    HorizontalListItemData(text = title, descriptions = subtitles, onClick = onClick)

/** The title a drain step's screen shows (the step's title). */
val DrainStep.screenTitle: String get() = title

/** The body text of a drain step (its description). */
val DrainStep.body: String get() = description

/** The image at [url], drawn in [modifier]. */
@Composable
fun RemoteImage(url: String?, contentDescription: String?, modifier: Modifier) {
    app.components.RemoteImage(url = url, contentDescription = contentDescription, modifier = modifier)
}

/** The appliances slice of the store's state: the account's appliance list as a registry. */
val State.appliancesState: AppliancesSlice get() = AppliancesSlice(coreState.applianceRegistry)

/** The appliances of the store's state. */
class AppliancesSlice(val registry: ApplianceListRegistry)

/** The appliance with [id], or null. */
fun ApplianceListRegistry.findById(id: String): Appliance? = find(id)

/** One drain instruction step of the tree's (untyped) [instructions]: its drain steps, as [showDrainInfo] shows them. */
@Composable
fun showDrainInfo(instructions: wellbeing.WellbeingDehumidifierDrainInstructions, page: Int) {
    showDrainInfo(wellbeing.WellbeingDehumidifierDrainInstructions2.of(instructions), page)
}
